package e3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app billing library's BillingProcessor (obfuscated name): nothing is ever
 * paid for. After creation it reports history restored, then initialized; a purchase reports an error.
 */
public class j_2 {
    public final b_2 e = new b_2();
    public final b_2 f = new b_2();
    private final d_2 handler;

    public j_2(Context context, d_2 handler) {
        this.handler = handler;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(handler::b);
        main.post(handler::c);
    }

    public static boolean g(Context context) {
        return true;
    }

    public boolean h(String productId) {
        return e.b.containsKey(productId);
    }

    public void launchPurchaseFlow(Activity activity) {
        new Handler(Looper.getMainLooper()).post(handler::a);
    }

    public interface d_2 {
        void a();

        void b();

        void c();

        void d(String productId);
    }
}
