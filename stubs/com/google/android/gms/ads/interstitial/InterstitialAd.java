package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import interstitial.InterstitialAdUnit;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd; load(Context, String, AdRequest,
 * InterstitialAdLoadCallback) is InterstitialAdUnit's.
 */
public class InterstitialAd extends InterstitialAdUnit {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c(callback);
    }
}
