/*
 * Handles billing callbacks on the splash screen without touching any views. c() stores "remove"
 * under "name" in "MyPrefsFile" and sets MyApplication.foregroundHandled only when h("adsremove")
 * returns true, and does nothing otherwise. d() stores the same preference and shows two toasts,
 * b() logs owned keys, and a() does nothing.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;
import com.mivirio.qiblacompass.finddirection.qibladirection.splash_activity;

import java.util.ArrayList;
import java.util.Iterator;

public final class SplashBillingListener implements e3.j_2.d_2 {
    public final splash_activity activity;

    @Override
    public final void d(String str) {
        // Unlike c(), this path writes only the preference and does not set
        // MyApplication.foregroundHandled.
        Toast.makeText(activity, "onProductPurchased: " + str, Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
        edit.putString("name", "remove");
        edit.apply();
        Toast.makeText(activity.getApplicationContext(), "App purchased successfully.please restart app.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void b() {
        activity.billingClient.h("adsremove");
        e3.b_2 productCache = activity.billingClient.e;
        Iterator it = new ArrayList(productCache.b.keySet()).iterator();
        while (it.hasNext()) {
            Log.d("AsyncHttpClient", "Owned Managed Product: " + ((String) it.next()));
        }
        e3.b_2 subscriptionCache = activity.billingClient.f;
        Iterator it2 = new ArrayList(subscriptionCache.b.keySet()).iterator();
        while (it2.hasNext()) {
            Log.d("AsyncHttpClient", "Owned Subscription: " + ((String) it2.next()));
        }
    }

    @Override
    public final void c() {
        // When the product is not owned, no ad setup happens here; this screen only records
        // ownership.
        if (activity.billingClient.h("adsremove")) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
            edit.putString("name", "remove");
            edit.apply();
            MyApplication.foregroundHandled = true;
        }
    }

    public SplashBillingListener(splash_activity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a() {
    }
}
