package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Save image listener: saves as the save control does
public class SaveImageClickListener extends SaveClickListener {

    // ========== CONSTRUCTOR ========== //
    public SaveImageClickListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }
}
