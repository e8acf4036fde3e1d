package app.chat.main.core.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.syrenor.inc.watsuphiddenchat.UnitechActivities.MainMenuActivity;

/** The home screen's banner listener: the screen stays as it is whatever the ad service says. */
public class NativeAdCallback implements NativeAdListener {
    public final MainMenuActivity activity;
    public final NativeBannerAd bannerAd;

    public NativeAdCallback(MainMenuActivity activity, NativeBannerAd bannerAd) {
        this.activity = activity;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.w("NativeAdCallback", "No banner: " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("NativeAdCallback", "Banner loaded: " + (ad == bannerAd));
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.i("NativeAdCallback", "Banner clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.i("NativeAdCallback", "Banner impression");
    }
}
