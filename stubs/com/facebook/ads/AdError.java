package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad service's error. */
public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        // Puts the code in front, where the service's AdError returns the message alone.
        return code + ": " + message;
    }

    /** Tells the listener, on the main thread, that no ad is served. */
    static void noFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError(NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }
}
