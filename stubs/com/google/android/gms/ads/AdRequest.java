package com.google.android.gms.ads;

import ads.AdRequestConfig;

/**
 * Stand-in for the Google Mobile Ads AdRequest, the same empty request as AdRequestConfig.
 */
public class AdRequest extends AdRequestConfig {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequestConfig.Builder {
    }
}
