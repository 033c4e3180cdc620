/*
 * Passed to MobileAds.initialize by MyApplication.onCreate; it does nothing when initialization
 * completes.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {

    }
}
