/*
 * Toggles the editor's hdrLay adjustments panel: when it is not visible the click passes it to
 * EditorPanels.show, otherwise it passes null, so a second click on the open panel closes it
 * again.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// HDR listener: toggles the adjustments panel, the only panel shown
public class HdrClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public HdrClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        EditorPanels.show(e, e.hdrLay.getVisibility() != View.VISIBLE ? e.hdrLay : null);
    }
}
