package com.facebook.ads;

/** Stand-in for the ad service's full-screen ad listener. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
