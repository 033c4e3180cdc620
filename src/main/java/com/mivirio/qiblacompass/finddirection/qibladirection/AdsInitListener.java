package com.mivirio.qiblacompass.finddirection.qibladirection;

/**
 * The initialization result is ignored, and nothing here waits on it.
 */
public final class AdsInitListener implements a4.b_2 {

    @Override
    public final void a() {

    }
}
