/*
 * Opens or closes the sticker list from the editor's sticker control.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Sticker listener: toggles the sticker list, the only panel shown
public class StickerClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public StickerClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        // Passes the sticker list when it is hidden and null when it is already visible;
        // EditorPanels.show decides what each argument does.
        EditorPanels.show(e, e.stickerList.getVisibility() != View.VISIBLE ? e.stickerList : null);
    }
}
