/*
 * Full-screen callback for an app-open ad shown by MyApplication.AppOpenAdManager. When the ad is
 * dismissed or fails to show, it resets the manager's ad and showing flag. It then lets the
 * waiting caller continue through the completion listener and starts loading the next ad on the
 * same activity.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback extends FullScreenContentCallback {
    private final MyApplication.AppOpenAdManager adManager;
    private final MyApplication.AdCompletionListener completionListener;
    private final Activity activity;

    public AdShowCallback(Activity activity, MyApplication.AppOpenAdManager adManager, MyApplication.AdCompletionListener completionListener) {
        this.adManager = adManager;
        this.completionListener = completionListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dropping the used ad and clearing isShowingAd lets showAd accept the next request and
        // lets onActivityStarted track activities again.
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        completionListener.onComplete();

        // appOpenAd was just nulled, so loadAd starts a new request unless one is already in
        // flight.
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure resets state exactly as a dismissal does, so the caller is never left waiting
        // on an ad that did not appear.
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        completionListener.onComplete();
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
