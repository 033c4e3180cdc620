/*
 * Video lifecycle callback whose only override, a(), does nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class NoOpCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void a() {
    }
}
