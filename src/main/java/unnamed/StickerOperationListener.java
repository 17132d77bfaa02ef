package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// The editor's listener that it hands to the sticker view
public class StickerOperationListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public StickerOperationListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }
}
