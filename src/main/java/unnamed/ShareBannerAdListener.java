package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;

// Share screen banner ad listener
public class ShareBannerAdListener extends LoggingAdListener {

    // ========== CONSTRUCTOR ========== //
    public ShareBannerAdListener(FX_Activity_ShareImage activity) {
    }
}
