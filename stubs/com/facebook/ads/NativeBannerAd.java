package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's native banner: it serves no ad and says so through onError. */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.noFill(this, listener);
    }
}
