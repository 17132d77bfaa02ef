// Stand-in part of the InterstitialAd and NativeAd stand-ins: fetches nothing; markLoaded() loads
package com.facebook.ads;

public class LoadableAd<L extends AdListener> implements Ad {
    public L listener;
    public boolean loaded;

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // For tests: what a filled request would do.
    public void markLoaded() {
        loaded = true;
        listener.onAdLoaded(this);
    }
}
