/*
 * On click, hides the scrolling menu, shows the background menu and the close control, and then
 * passes the blur panel to EditorPanels.show on the same editor.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Background listener: the background menu replaces lay1, with the blur panel below
public class BackgroundClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public BackgroundClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        e.scrollMenu.setVisibility(View.GONE);
        e.bgMenu.setVisibility(View.VISIBLE);
        e.closeLay.setVisibility(View.VISIBLE);
        EditorPanels.show(e, e.blurLay);
    }
}
