/*
 * Handles native ad events. On a successful load it inflates an ad layout into the activity's
 * container, fills it with the ad's advertiser name, body, social context, call to action and
 * sponsored label, and registers the views that take clicks. On an error it only logs. The ad
 * object belongs to the activity and is reached through its static accessors, so the listener
 * draws only an ad that is still the one the activity holds.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

// Facebook native ad load listener
public class FbNativeAdLoadListener implements NativeAdListener {

    // ========== FIELDS ========== //
    public final FX_MainActivity activity;
    /**
     * Passed to the ad options view; the container that the ad itself is drawn into is looked up
     * from the activity instead.
     */
    public final NativeAdLayout adLayout;

    // ========== CONSTRUCTOR ========== //
    public FbNativeAdLoadListener( FX_MainActivity activity, NativeAdLayout adLayout ) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onError(Ad ad, AdError error) {
        // Logs the message and numeric code; no fallback view is shown.
        Log.e("Native Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad that the activity currently holds
        if (FX_MainActivity.getNativeAd(activity) != null && FX_MainActivity.getNativeAd(activity) == ad) {
            // Detaches views from any earlier registration, so the registration below starts from
            // a clean set.
            FX_MainActivity.getNativeAd(activity).unregisterView();
            FX_MainActivity.setNativeAdLayout( activity, activity.findViewById( R.id.native_ad_container ) );
            // Inflate Native Ad into Container
            LayoutInflater inflater = LayoutInflater.from( activity.getApplicationContext() );
            // attachToRoot is false, so the inflated view is returned with layout params taken
            // from the container, and the next line adds it explicitly.
            FX_MainActivity.setAdView( activity, ( LinearLayout ) inflater.inflate( R.layout.fx_native_ad_layout, FX_MainActivity.getNativeAdLayout(activity), false ) );
            FX_MainActivity.getNativeAdLayout(activity).addView(FX_MainActivity.getAdView(activity));

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), FX_MainActivity.getNativeAd(activity), adLayout);
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon =  FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = FX_MainActivity.getAdView(activity).findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(FX_MainActivity.getNativeAd(activity).getAdvertiserName());
            nativeAdBody.setText(FX_MainActivity.getNativeAd(activity).getAdBodyText());
            nativeAdSocialContext.setText(FX_MainActivity.getNativeAd(activity).getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(FX_MainActivity.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(FX_MainActivity.getNativeAd(activity).getAdCallToAction());
            sponsoredLabel.setText(FX_MainActivity.getNativeAd(activity).getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button take clicks; the body, social context
            // and sponsored label do not.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            FX_MainActivity.getNativeAd(activity).registerViewForInteraction( FX_MainActivity.getAdView(activity), nativeAdMedia, nativeAdIcon, clickableViews );
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
