/*
 * Reacts to interstitial ad events through the static AdHolder slots: a loaded ad closes the
 * progress dialog and is shown, an error only closes the dialog.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {

    @Override
    public void onAdLoaded(Ad ad) {
        // Any exception here, such as from an unset AdHolder field, is caught and dropped.
        try {
            AdHolder.progressDialog.cancel();
            AdHolder.interstitialAd.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        try {
            AdHolder.progressDialog.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
