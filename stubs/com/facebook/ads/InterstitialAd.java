// Stand-in for Audience Network's InterstitialAd: it fetches nothing; only markLoaded() loads it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // For tests: what a filled request would do.
    public void markLoaded() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
    }
}
