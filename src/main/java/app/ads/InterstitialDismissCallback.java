/*
 * Decides where Activity1 goes after an interstitial ad closes, and drops the ad reference when
 * the ad closes or fails to show. It reaches the activity through the InterstitialLoadCallback
 * that created it.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mivirio.qiblacompass.finddirection.qibladirection.Activity1;
import com.mivirio.qiblacompass.finddirection.qibladirection.CompassActivity;
import com.mivirio.qiblacompass.finddirection.qibladirection.SelectDial;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public final InterstitialLoadCallback loadCallback;

    public InterstitialDismissCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // compassAdPending is checked before dialsAdPending, so the compass screen wins if both
        // are true. If neither is true, the rate dialog is shown instead of a new screen.
        Activity1 activity = loadCallback.activity;
        Intent compassIntent;
        if (activity.compassAdPending) {
            compassIntent = new Intent(activity, CompassActivity.class);
            activity.startActivity(compassIntent);
            activity.showInterstitialAd();
        } else if (!activity.dialsAdPending) {
            activity.showRateDialog();
        } else {
            compassIntent = new Intent(activity, SelectDial.class);
            activity.startActivity(compassIntent);
            activity.showInterstitialAd();
        }
        // Runs after every branch, so the dismissed ad is not kept in the activity's field.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.activity.interstitialAd = null;
    }
}
