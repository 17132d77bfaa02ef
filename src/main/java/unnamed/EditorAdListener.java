package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// The editor's interstitial listener
public class EditorAdListener extends LoggingAdListener {

    // ========== CONSTRUCTOR ========== //
    public EditorAdListener(FX_Activity_ImageEditor imageEditor) {
    }
}
