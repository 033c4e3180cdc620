/*
 * Receives the result of an interstitial load for Activity1. On success it stores the ad in
 * activity.interstitialAd and attaches a dismiss callback; on failure it logs the message and
 * clears the field.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mivirio.qiblacompass.finddirection.qibladirection.Activity1;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity1 activity;

    public InterstitialLoadCallback(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("LocationOnOff", loadAdError.getMessage());
        // A failed load leaves no stale ad in the field.
        activity.interstitialAd = null;
        String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("LocationOnOff", "onAdLoaded");
        // Passes this object so the dismiss callback can reach the same activity through
        // loadCallback.activity.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }
}
