/*
 * Sets up process-wide state before any screen runs: multidex installation, the Mobile Ads SDK,
 * shared typefaces, preferences and the app locale. Activity lifecycle callbacks track the most
 * recently started activity. The process ON_START event then either preloads or shows an app-open
 * ad on that activity. The nested AppOpenAdManager holds the single cached ad with its loading and
 * showing flags, AdShowCallback resets them after each show, and AdCompletionListener tells the
 * caller when an ad attempt is over.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import settings.AppInitializer;
import settings.AppPreferences;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * While this is true, onMoveToForeground does nothing at all.
     */
    public static boolean foregroundHandled;
    public AppOpenAdManager adManager;
    /**
     * The last activity started while no app-open ad was showing. onMoveToForeground uses it as
     * both the context and the host for the ad.
     */
    public Activity currentActivity;
    public Typeface robotoLight, robotoBold, robotoRegular;
    public AppPreferences preferences = null;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Log.i("MultiDex", "Installing application");
        String status;
        // Runtimes with built-in multidex need no patching. Otherwise secondary dex files are
        // installed here in attachBaseContext, before onCreate, so their classes are available to
        // the rest of start-up.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            status = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                status = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown unchecked, which stops the application from
                // starting.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", status);
    }

    @Override
    public final void onCreate() {

        super.onCreate();
        // Registering itself delivers onActivityStarted below, and the ProcessLifecycleOwner
        // observer delivers app-wide ON_START through onMoveToForeground.
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new AdsInitListener());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
        robotoLight = Typeface.createFromAsset(getAssets(), "Roboto_Light.ttf");
        robotoBold = Typeface.createFromAsset(getAssets(), "Roboto_Bold.ttf");
        robotoRegular = Typeface.createFromAsset(getAssets(), "Roboto_Regular.ttf");
        Typeface.createFromAsset(getAssets(), "XBZarIndoPak.ttf");
        Typeface.createFromAsset(getAssets(), "PDMS_Saleem_ACQuranFont_shipped.ttf");
        Typeface.createFromAsset(getAssets(), "trado.ttf");
        Typeface.createFromAsset(getAssets(), "XBZarIndoPak.ttf");
        Typeface.createFromAsset(getAssets(), "noorehira.ttf");

        new AppInitializer(this);
        preferences = new AppPreferences(this);
        // The stored index picks an entry of languageCodes: 0, the default when nothing is stored,
        // gives "en", and 1 gives "tr". A stored value outside 0..9 would throw
        // ArrayIndexOutOfBoundsException.
        int languageNum = preferences.prefs.getInt("lang_code_premium", 0);

        String[] languageCodes = {"en", "tr", "es", "ru", "fr", "de", "ms", "in", "it", "th"};
        Locale locale = new Locale(languageCodes[languageNum]);

        Context context = this.getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Changing the application's resource configuration makes later resource lookups through
        // these resources use the chosen locale.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        // Writing the index back means the key exists after the first launch, even when the
        // default 0 was used.
        preferences.editor.putInt("lang_code_premium", languageNum);
        preferences.editor.commit();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (!foregroundHandled) {

            // currentActivity is read without a null check, so an activity must have started
            // before this handler runs.
            PackageManager pm = currentActivity.getPackageManager();
            ActivityInfo ai = null;
            try {
                ai = pm.getActivityInfo(currentActivity.getComponentName(), 0);
                Log.e("app", "Activity name:" + ai.name);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Only an activity whose class name equals this exact string preloads an ad. Every
            // other activity gets showAd, with a listener that ignores completion.
            if (ai.name.equals("com.mivirio.qiblacompass.finddirection.qibladirection")) {

                adManager.loadAd(currentActivity);

            } else {
                adManager.showAd(currentActivity, new NoOpAdCompletionListener());
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // While an app-open ad is on screen, started activities are ignored, so currentActivity
        // keeps the screen the ad was shown over.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Holds at most one loaded app-open ad and the flags that keep loads and shows from
     * overlapping. loadAd fills appOpenAd, showAd consumes it, and AdShowCallback clears it
     * afterwards.
     */
    public final class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock time of the last successful load in milliseconds; it is 0 until the first
         * load.
         */
        public long loadTimeMs = 0;

        // An ad counts as available for four hours after it was loaded
        public boolean isAdAvailable() {
            boolean wasLoadTimeLessThanNHoursAgo;
            // The limit is 1000 * 60 * 60 * 4 = 14,400,000 ms, which fits in an int. Example: an
            // ad loaded at t = 0 is available until t = 14,399,999; at t = 14,400,000 the
            // difference equals the limit and the check fails.
            wasLoadTimeLessThanNHoursAgo = (new Date()).getTime() - loadTimeMs < (1000 * 60) * 60 * 4;
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
        }

        public void loadAd(Context context) {
            // A load already in flight, or a fresh ad, makes this return at once. An ad older than
            // four hours counts as unavailable, so a new load replaces it.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AdRequest request = new AdRequest(new AdRequest.Builder());

            // The result arrives later through this callback; isLoading stays true until one of
            // its two methods clears it.
            AppOpenAd.load(
                    context,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    request,

                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd cAppOpenAd) {

                            appOpenAd = cAppOpenAd;
                            isLoading = false;
                            loadTimeMs = (new Date()).getTime();


                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Only the flag is reset, so any older ad stays in appOpenAd and the
                            // next loadAd call retries.
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());

                        }
                    });
        }


        public void showAd(Activity activity, final AdCompletionListener completionListener) {
            // A second request while an ad is on screen is dropped without calling
            // completionListener.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");


                // With no fresh ad the caller continues at once, and a load starts so an ad may be
                // ready next time.
                completionListener.onComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            // The callback is attached before show so dismissal or failure resets this manager.
            // isShowingAd is set before show so activities started during the ad do not replace
            // currentActivity.
            appOpenAd.setFullScreenContentCallback(new AdShowCallback(activity, this, completionListener));
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * Signalled when an ad attempt is over: after dismissal, after a failed show, or at once when
     * no fresh ad is available.
     */
    public interface AdCompletionListener {
        void onComplete();
    }
}
