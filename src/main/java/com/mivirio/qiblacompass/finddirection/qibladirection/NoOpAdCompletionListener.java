/*
 * Completion listener that ignores the signal; MyApplication passes it to showAd when nothing has
 * to wait for the ad.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

public final class NoOpAdCompletionListener implements MyApplication.AdCompletionListener {
    @Override
    public void onComplete() {
    }
}
