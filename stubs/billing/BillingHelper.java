package billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the in-app billing library's processor under another name, the same as e3.j_2.
 */
public class BillingHelper extends e3.j_2 {
    public BillingHelper(Context context, d_2 handler) {
        super(context, handler);
    }

    public static boolean isBillingAvailable(Context context) {
        return g(context);
    }

    public void launchPurchase(Activity activity) {
        launchPurchaseFlow(activity);
    }
}
