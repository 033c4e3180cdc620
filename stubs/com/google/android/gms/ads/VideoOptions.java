package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads VideoOptions; Builder.a is "start muted".
 */
public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean a;
    }
}
