/*
 * Decides whether Activity1's ads are hidden or loaded in response to billing callbacks. c() first
 * marks billingReady. If h("adsremove") on billingHelper then returns true, it stores "remove"
 * under "name" in "MyPrefsFile", sets MyApplication.foregroundHandled, hides constraintLayout5 and
 * drops any interstitial. Otherwise it initializes MobileAds and starts a native ad load plus an
 * interstitial load, whose result reaches activity.interstitialAd through
 * InterstitialLoadCallback. d() applies the same hiding after a purchase, b() logs owned product
 * and subscription keys, and a() does nothing.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import c4.j2_2;
import c4.k2_2;
import c4.r3_2;
import c4.t3_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.Activity1;
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;

import e5.d90;
import e5.ps;
import e5.x20;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainBillingListener implements e3.j_2.d_2 {
    @Override
    public final void d(String str) {
        activity.showToast("onProductPurchased: " + str);
        SharedPreferences.Editor edit = activity.getSharedPreferences("MyPrefsFile", 0).edit();
        edit.putString("name", "remove");
        edit.apply();
        MyApplication.foregroundHandled = true;
        Activity1 activity1 = activity;
        activity1.rootLayout = (ConstraintLayout) activity1.findViewById(R.id.constraintLayout5);
        activity.rootLayout.setVisibility(View.GONE);
        // interstitialAd is set to null along with hiding the root layout, so no already-loaded
        // interstitial stays referenced after the purchase.
        activity.interstitialAd = null;
        Toast.makeText(activity.getApplicationContext(), "App purchased successfully.please restart app.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void b() {
        MainBillingListener.this.activity.billingHelper.h("adsremove");
        e3.b_2 productCache = MainBillingListener.this.activity.billingHelper.e;
        // Iterates over a copied list of the cache map's keys; the logs use the tag
        // "AsyncHttpClient".
        Iterator it = new ArrayList(productCache.b.keySet()).iterator();
        while (it.hasNext()) {
            Log.d("AsyncHttpClient", "Owned Managed Product: " + ((String) it.next()));
        }
        e3.b_2 subscriptionCache = MainBillingListener.this.activity.billingHelper.f;
        Iterator it2 = new ArrayList(subscriptionCache.b.keySet()).iterator();
        while (it2.hasNext()) {
            Log.d("AsyncHttpClient", "Owned Subscription: " + ((String) it2.next()));
        }
    }

    public final Activity1 activity;

    public MainBillingListener(Activity1 activity1) {
        this.activity = activity1;
    }

    @Override
    public final void c() {
        // Set before the ownership check, so it becomes true on both paths.
        this.activity.billingReady = true;
        if (MainBillingListener.this.activity.billingHelper.h("adsremove")) {
            SharedPreferences.Editor edit = MainBillingListener.this.activity.getSharedPreferences("MyPrefsFile", 0).edit();
            edit.putString("name", "remove");
            edit.apply();
            MyApplication.foregroundHandled = true;
            Activity1 activity12 = MainBillingListener.this.activity;
            activity12.rootLayout = (ConstraintLayout) activity12.findViewById(R.id.constraintLayout5);
            MainBillingListener.this.activity.rootLayout.setVisibility(View.GONE);
            MainBillingListener.this.activity.interstitialAd = null;
            return;
        }
        MobileAds.initialize(MainBillingListener.this.activity, new AdsInitListener());
        j2_2 testDevices = new j2_2();
        testDevices.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        new k2_2(testDevices);
        Activity1 activity13 = MainBillingListener.this.activity;
        // The builder uses the native ad unit id from R.string.native_ad. The three configuration
        // steps below each catch RemoteException separately, so if one step fails the others and
        // build() still run.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity13, activity13.getString(R.string.native_ad));
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(activity13);
        try {
            adLoaderBuilder.b.e2(new x20(nativeAdListener));
        } catch (RemoteException e) {
            d90.h("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            adLoaderBuilder.b.D1(new ps(4, false, -1, false, 1, new r3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e2) {
            d90.h("Failed to specify native ad options", e2);
        }
        AdListenerStub adListenerStub = new AdListenerStub();
        try {
            adLoaderBuilder.b.t2(new t3_2(adListenerStub));
        } catch (RemoteException e3) {
            d90.h("Failed to set AdListener.", e3);
        }
        // The native load starts with its own request object, separate from the interstitial
        // request built below.
        AdLoader adLoader = adLoaderBuilder.build();
        j2_2 loadTestDevices = new j2_2();
        loadTestDevices.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.a(new k2_2(loadTestDevices));
        // The root layout is only looked up here; on this path it is left visible.
        activity13.rootLayout = (ConstraintLayout) activity13.findViewById(R.id.constraintLayout5);
        Activity1 activity17 = MainBillingListener.this.activity;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        String string = activity17.getResources().getString(R.string.interstitial_key);
        // Loads using the unit id from R.string.interstitial_key. The result arrives
        // asynchronously in InterstitialLoadCallback, which either stores the ad or clears the
        // field.
        InterstitialAd.load(activity17, string, adRequest, new InterstitialLoadCallback(activity17));
    }

    @Override
    public final void a() {
    }
}
