/*
 * Static dialog and ad slots read by InterstitialListener to cancel the dialog and show the ad.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;

import com.facebook.ads.InterstitialAd;

public class AdHolder {
    public static Dialog progressDialog;
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAd interstitialAd;
}
