package unnamed;

import android.util.Log;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

// Share screen banner ad listener
public class ShareBannerAdListener implements AdListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ShareImage activity;

    // ========== CONSTRUCTOR ========== //
    public ShareBannerAdListener(FX_Activity_ShareImage activity) {
        this.activity = activity;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onError(Ad ad, AdError error) {
        // Errors are only logged; the empty banner stays in its container.
        Log.e("Banner Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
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
}
