/*
 * Hides or loads SelectDial's banner, found by the id bannerView, in response to billing
 * callbacks. When c() finds that h("adsremove") on billingClient returns true, or when d() runs,
 * it stores "remove" under "name" in "MyPrefsFile", sets MyApplication.foregroundHandled and hides
 * the banner. Otherwise c() initializes MobileAds and loads an ad into the banner. b() logs owned
 * product and subscription keys, and a() does nothing.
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
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;
import com.mivirio.qiblacompass.finddirection.qibladirection.SelectDial;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectDialBillingListener implements e3.j_2.d_2 {
    public final SelectDial activity;

    @Override
    public final void d(String str) {
        Toast.makeText(activity, "onProductPurchased: " + str, Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
        edit.putString("name", "remove");
        edit.apply();
        MyApplication.foregroundHandled = true;
        SelectDial selectDial = activity;
        // The banner view is fetched before it is hidden, so the activity's adView field is set
        // even if nothing assigned it earlier.
        selectDial.adView = (AdView) selectDial.findViewById(R.id.bannerView);
        activity.adView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "App purchased successfully.please restart app.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void b() {
        // The result is ignored; the key lists are logged from billingClient's e and f caches.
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
        if (activity.billingClient.h("adsremove")) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
            edit.putString("name", "remove");
            edit.apply();
            MyApplication.foregroundHandled = true;
            SelectDial selectDial2 = activity;
            selectDial2.adView = (AdView) selectDial2.findViewById(R.id.bannerView);
            activity.adView.setVisibility(View.GONE);
            return;
        }
        MobileAds.initialize(activity, new SelectDialAdsInitListener());
        j2_2 testDevices = new j2_2();
        testDevices.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        new k2_2(testDevices);
        SelectDial selectDial3 = activity;
        // No network check or visibility change is made here; loadAd runs with a default request
        // whenever the product is not owned.
        selectDial3.adView = (AdView) selectDial3.findViewById(R.id.bannerView);
        selectDial3.adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    public SelectDialBillingListener(SelectDial dial) {
        this.activity = dial;
    }

    @Override
    public final void a() {
    }
}
