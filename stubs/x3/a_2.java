package x3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a2.g_2;
import v3.e_2;

/**
 * Stand-in for the Google Mobile Ads AppOpenAd (obfuscated name), and the full-screen ad the
 * interstitials extend: a load answers a blank ad, a show reports shown then dismissed.
 */
public class a_2 {
    private g_2 callback;

    public static void b(Context context, String unitId, e_2 request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.k(new a_2()));
    }

    public void c(g_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::l);
        handler.post(callback::g);
    }

    public abstract static class a_3 {
        public abstract void k(a_2 ad);

        public abstract void i(v3.i error);
    }
}
