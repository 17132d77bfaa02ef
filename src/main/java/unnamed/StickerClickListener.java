package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Sticker button: opens the sticker menu in place of the main menu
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
        imageEditor.scrollMenu.setVisibility(View.GONE);
        imageEditor.stickerLay.setVisibility(View.VISIBLE);
        imageEditor.stickerList.setVisibility(View.VISIBLE);
        imageEditor.closeLay.setVisibility(View.VISIBLE);
    }
}
