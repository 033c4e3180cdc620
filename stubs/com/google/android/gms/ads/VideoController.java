package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads VideoController; VideoLifecycleCallbacks is its lifecycle callback.
 */
public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
