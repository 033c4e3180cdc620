package androidx.core.app;

import android.app.Activity;

/**
 * Stand-in for the AndroidX ActivityCompat permission request.
 */
public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
