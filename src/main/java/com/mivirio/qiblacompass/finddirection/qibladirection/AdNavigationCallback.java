package com.mivirio.qiblacompass.finddirection.qibladirection;

import a2.g_2;

import android.content.Intent;

/**
 * After an interstitial is dismissed, opens the screen whose flag is pending, checking compass
 * before dials. If neither is pending, it shows the rate dialog.
 */
public final class AdNavigationCallback extends g_2 {
    public final Activity1.InterstitialLoadListener owner;

    public AdNavigationCallback(Activity1.InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void g() {
        Activity1 activity = owner.activity;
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
        // Cleared on both dismissal and failure, so a used ad is never shown twice.
        activity.interstitialAd = null;
    }

    @Override
    public final void j(v3.a_2 adError) {
        Activity1 activity = owner.activity;
        activity.interstitialAd = null;
    }

    @Override
    public final void l() {
    }
}
