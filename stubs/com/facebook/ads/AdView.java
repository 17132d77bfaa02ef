// Stand-in for Audience Network's banner AdView: an empty view that fetches nothing; only markLoaded() loads it.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    public AdListener listener;
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<AdListener> config) {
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

    public void destroy() {
    }
}
