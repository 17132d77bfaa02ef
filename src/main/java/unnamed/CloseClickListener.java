/*
 * Brings back the scrolling main menu and hides the background menu, the sticker and blur layouts,
 * the bottom layout and closeLay itself. The close control therefore goes away together with the
 * submenu it closed.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Close listener: leaves a submenu as back does while layClose shows
public class CloseClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public CloseClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        this.imageEditor.scrollMenu.setVisibility(View.VISIBLE);
        this.imageEditor.bgMenu.setVisibility(View.GONE);
        this.imageEditor.stickerLay.setVisibility(View.GONE);
        this.imageEditor.closeLay.setVisibility(View.GONE);
        this.imageEditor.blurLay.setVisibility(View.GONE);
        this.imageEditor.bottomLay.setVisibility(View.GONE);
    }
}
