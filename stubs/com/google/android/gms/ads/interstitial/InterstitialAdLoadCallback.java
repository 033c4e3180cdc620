package com.google.android.gms.ads.interstitial;

import ads.AdLoadError;
import com.google.android.gms.ads.LoadAdError;

import interstitial.InterstitialLoadCallback;

/**
 * Stand-in for the Google Mobile Ads InterstitialAdLoadCallback, over InterstitialLoadCallback.
 */
public abstract class InterstitialAdLoadCallback extends InterstitialLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    @Override
    public final void onLoaded(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        onAdFailedToLoad((LoadAdError) error);
    }
}
