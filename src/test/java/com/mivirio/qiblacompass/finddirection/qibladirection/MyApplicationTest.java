/*
 * Covers MyApplication: it loads its fonts and applies the saved language on onCreate, and its
 * app-open ad manager shows an ad when a tracked activity comes back to the foreground. When no ad
 * is loaded, showAd calls its callback at once and starts a load. Ads, loads and dismissals finish
 * when the main looper is drained. A set foregroundHandled stops the ad on return.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    MyApplication app;
    MyApplication.AppOpenAdManager ads;

    @Before
    public void setUp() {
        MyApplication.foregroundHandled = false;
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The manager belongs to the application, so its state carries across activity lifecycles
        // within a test.
        ads = app.adManager;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String lang() {
        // Reads the language of the configuration locale that onCreate applied.
        return app.getResources().getConfiguration().locale.getLanguage();
    }

    @Test
    public void fontsAndSavedLanguageWrittenBack() {
        assertNotNull(app.robotoLight);
        assertNotNull(app.robotoBold);
        assertNotNull(app.robotoRegular);
        SharedPreferences p = app.getSharedPreferences(AppPreferences.NAME, 0);
        // Before any choice is saved, onCreate writes 0 as the code, which gives English.
        assertEquals(0, p.getInt("lang_code_premium", -1));
        assertEquals("en", lang());
        p.edit().putInt("lang_code_premium", 9).commit();
        // Calling onCreate again reads the saved code again: 9 gives Thai and 3 gives Russian.
        app.onCreate();
        assertEquals("th", lang());
        p.edit().putInt("lang_code_premium", 3).commit();
        app.onCreate();
        assertEquals("ru", lang());
    }

    @Test
    public void appOpenAdOnReturnToForeground() {
        ActivityController<MoreAppActivity> c = Robolectric.buildActivity(MoreAppActivity.class).setup();
        // The application tracks the resumed activity as currentActivity, and setup has already
        // loaded an ad.
        assertSame(c.get(), app.currentActivity);
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);
        // Going through stop and restart counts as a return to the foreground, so the loaded ad is
        // shown. Draining the looper ends the showing and loads a new ad.
        c.pause().stop().restart();
        assertTrue(ads.isShowingAd);
        idle();
        assertFalse(ads.isShowingAd);
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);

        int[] done = {0};
        ads.appOpenAd = null;
        // With no ad loaded the callback runs at once (done 1) and a load starts.
        ads.showAd(c.get(), () -> done[0]++);
        assertEquals(1, done[0]);
        assertTrue(ads.isLoading);
        idle();
        // The loaded ad is shown, and the callback runs only when the looper is drained, moving
        // done to 2.
        ads.showAd(c.get(), () -> done[0]++);
        assertEquals(1, done[0]);
        idle();
        assertEquals(2, done[0]);

        // With foregroundHandled set, a return to the foreground shows nothing and the loaded ad
        // is kept.
        MyApplication.foregroundHandled = true;
        AppOpenAd kept = ads.appOpenAd;
        c.pause().stop().restart();
        idle();
        assertFalse(ads.isShowingAd);
        assertSame(kept, ads.appOpenAd);
    }
}
