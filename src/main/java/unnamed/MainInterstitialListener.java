package unnamed;

import android.util.Log;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Home screen interstitial listener
public class MainInterstitialListener implements InterstitialAdListener {

    // ========== FIELDS ========== //
    public final FX_MainActivity activity;

    // ========== CONSTRUCTOR ========== //
    public MainInterstitialListener(FX_MainActivity activity) {
        this.activity = activity;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onError(Ad ad, AdError error) {
        // The home screen reads isAdLoaded() when it needs the ad, so errors are only logged.
        Log.e("Interstitial Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
