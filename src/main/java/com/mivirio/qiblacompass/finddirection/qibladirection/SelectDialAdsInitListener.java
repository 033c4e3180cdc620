/*
 * Completion callback passed to MobileAds.initialize by SelectDial.onCreate; it does nothing when
 * initialization finishes.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SelectDialAdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
    }
}
