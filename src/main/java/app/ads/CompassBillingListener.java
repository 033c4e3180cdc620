/*
 * Switches CompassActivity's banner ad off or on in response to billing callbacks. When c() finds
 * that h("adsremove") on the activity's billingClient returns true, or when d() runs, it stores
 * "remove" under "name" in the private "MyPrefsFile" preferences, sets
 * MyApplication.foregroundHandled and hides adView. Otherwise c() initializes MobileAds and loads
 * a banner. b() only logs owned product and subscription keys, and a() does nothing.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c4.j2_2;
import c4.k2_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.CompassActivity;
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompassBillingListener implements e3.j_2.d_2 {
    @Override
    public final void d(String str) {
        // The passed string appears only in this toast; the stored flag and the hidden banner are
        // the same for any product id.
        Toast.makeText(activity, "onProductPurchased: " + str, Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
        edit.putString("name", "remove");
        edit.apply();
        MyApplication.foregroundHandled = true;
        CompassActivity compassActivity = activity;
        // The banner is looked up again before it is hidden, so this works even if adView was
        // never assigned earlier.
        compassActivity.adView = (AdView) compassActivity.findViewById(R.id.adView);
        activity.adView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "App purchased successfully.please restart app.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void b() {
        // The boolean result is discarded; only the cache logging below matters in this method.
        activity.billingClient.h("adsremove");
        e3.b_2 productCache = activity.billingClient.e;
        // The key set is copied into a list first, so the loop iterates over a snapshot of the
        // map's keys.
        Iterator it = new ArrayList(productCache.b.keySet()).iterator();
        while (it.hasNext()) {
            Log.d("Ads", "Owned Managed Product: " + ((String) it.next()));
        }
        e3.b_2 subscriptionCache = activity.billingClient.f;
        Iterator it2 = new ArrayList(subscriptionCache.b.keySet()).iterator();
        while (it2.hasNext()) {
            Log.d("Ads", "Owned Subscription: " + ((String) it2.next()));
        }
    }

    @Override
    public final void c() {
        if (activity.billingClient.h("adsremove")) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
            edit.putString("name", "remove");
            edit.apply();
            MyApplication.foregroundHandled = true;
            CompassActivity compassActivity2 = activity;
            compassActivity2.adView = (AdView) compassActivity2.findViewById(R.id.adView);
            activity.adView.setVisibility(View.GONE);
            return;
        }
        MobileAds.initialize(activity, new CompassAdsInitListener());
        j2_2 testDevices = new j2_2();
        testDevices.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        new k2_2(testDevices);
        CompassActivity compassActivity3 = activity;
        compassActivity3.adView = (AdView) compassActivity3.findViewById(R.id.adView);
        compassActivity3.adView.setVisibility(View.GONE);
        // Starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) only when a network is available.
        // For example, when offline the banner stays hidden, yet loadAd below is still called.
        int i = 8;
        if (compassActivity3.isNetworkAvailable()) {
            i = 0;
        }
        compassActivity3.adView.setVisibility(i);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        compassActivity3.adView.loadAd(new AdRequest(requestBuilder));
    }

    public final CompassActivity activity;

    public CompassBillingListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    }
}
