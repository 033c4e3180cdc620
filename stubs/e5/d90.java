package e5;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads logger (obfuscated name).
 */
public final class d90 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
