package app.chat.main.core.prefs;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.InterstitialAd;
import com.syrenor.inc.watsuphiddenchat.R;

import app.ads.AdHolder;
import app.ads.InterstitialListener;

/** Loads a full-screen ad behind a progress dialog, where the device is online. */
public class SessionManager {
    public final Context context;

    public SessionManager(Context context) {
        this.context = context;
    }

    public void initialize() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.ad_loading));
        dialog.show();
        AdHolder.progressDialog = dialog;
        AdHolder.interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_interstitial));
        AdHolder.interstitialAd.setAdListener(new InterstitialListener());
        AdHolder.interstitialAd.loadAd();
    }
}
