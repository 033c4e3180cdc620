package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd: a load answers a blank ad, a show reports
 * shown then dismissed.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Always calls onAdLoaded; the real load can end in onAdFailedToLoad instead.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
