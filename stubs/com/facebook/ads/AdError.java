package com.facebook.ads;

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
        return code + ": " + message;
    }
}
