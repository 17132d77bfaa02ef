package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Ad listener of the app's screens, which read isAdLoaded() when they need an ad: it only logs
public class LoggingAdListener implements InterstitialAdListener {

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("Ad Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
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
}
