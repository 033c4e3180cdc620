package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdRequest; it carries nothing.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
