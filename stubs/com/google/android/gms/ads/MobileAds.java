package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads MobileAds: initialization is at once complete.
 */
public final class MobileAds {
    public static void a(Context context, a4.b_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
