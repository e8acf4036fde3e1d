package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's full-screen ad: it serves no ad and says so through onError. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.noFill(this, listener);
    }

    /** Shows the loaded ad; none is ever loaded here. */
    public boolean show() {
        return false;
    }
}
