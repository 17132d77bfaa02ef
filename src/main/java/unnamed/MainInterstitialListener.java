package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;

// Home screen interstitial listener
public class MainInterstitialListener extends LoggingAdListener {

    // ========== CONSTRUCTOR ========== //
    public MainInterstitialListener(FX_MainActivity activity) {
    }
}
