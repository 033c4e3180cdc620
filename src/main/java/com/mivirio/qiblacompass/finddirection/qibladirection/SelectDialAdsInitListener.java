package com.mivirio.qiblacompass.finddirection.qibladirection;

/**
 * Ignores the initialization callback, and nothing here waits for it.
 */
public final class SelectDialAdsInitListener implements a4.b_2 {

    @Override
    public final void a() {
    }
}
