package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads LoadAdError, the same as v3.i and ads.AdLoadError.
 */
public class LoadAdError extends ads.AdLoadError {
    public LoadAdError(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }
}
