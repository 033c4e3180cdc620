package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback, the same as a2.g_2.
 */
public abstract class FullScreenContentCallback extends a2.g_2 {
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
