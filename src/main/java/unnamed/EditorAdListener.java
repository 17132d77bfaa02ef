package unnamed;

import android.util.Log;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// The editor's interstitial listener: errors are logged, nothing else is done
public class EditorAdListener implements InterstitialAdListener {

    // ========== CONSTRUCTOR ========== //
    public EditorAdListener(FX_Activity_ImageEditor imageEditor) {
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onError(Ad ad, AdError error) {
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
