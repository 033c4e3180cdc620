package app.ads;

import com.mivirio.qiblacompass.finddirection.qibladirection.Activity1;

/**
 * Handed to the native-ad loader; holds the screen that asked for the ad.
 */
public final class NativeAdLoadedListener {
    public final Activity1 activity;

    public NativeAdLoadedListener(Activity1 activity) {
        this.activity = activity;
    }
}
