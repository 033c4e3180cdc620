/*
 * Handles the end of an interstitial ad for Activity1. After dismissal it opens the compass screen
 * or the dial picker, depending on which of Activity1's flags is set, or shows the rate dialog
 * when neither is set. On dismissal and on show failure it clears Activity1's interstitialAd.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdNavigationCallback extends FullScreenContentCallback {
    public final Activity1.InterstitialLoadListener owner;

    public AdNavigationCallback(Activity1.InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Activity1 activity = owner.activity;
        // compassAdPending is checked first, so when both flags are set the compass screen opens
        // and dialsAdPending is never read.
        if (activity.compassAdPending) {
            Intent intent = new Intent(activity, CompassActivity.class);
            activity.startActivity(intent);
            activity.showInterstitialAd();
        } else if (!activity.dialsAdPending) {
            activity.showRateDialog();
        } else {
            Intent intent = new Intent(activity, SelectDial.class);
            activity.startActivity(intent);
            activity.showInterstitialAd();
        }
        // This is cleared after the navigation branch runs, so showInterstitialAd above still sees
        // the old field value.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Activity1 activity = owner.activity;
        // A failed show only drops the ad and does no navigation, so the user stays on Activity1.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
