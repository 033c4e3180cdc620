package com.mivirio.qiblacompass.finddirection.qibladirection;

import a2.g_2;

import android.app.Activity;
import android.util.Log;

/**
 * On dismissal or a show failure, the used ad is dropped, the showing flag cleared, the listener
 * notified, and a new load begun, in that order.
 */
public final class AdShowCallback extends g_2 {
    private final MyApplication.AppOpenAdManager adManager;
    private final MyApplication.AdCompletionListener completionListener;
    private final Activity activity;

    public AdShowCallback(Activity activity, MyApplication.AppOpenAdManager adManager, MyApplication.AdCompletionListener completionListener) {
        this.adManager = adManager;
        this.completionListener = completionListener;
        this.activity = activity;
    }

    @Override
    public final void g() {
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        completionListener.onComplete();

        adManager.loadAd(activity);
    }

    @Override
    public final void j(v3.a_2 adError) {
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        completionListener.onComplete();
        adManager.loadAd(activity);
    }

    @Override
    public final void l() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
