/*
 * Opens MoreAppActivity from Activity1's button, presses back, and drives the rate dialog through
 * three outcomes. First the market link is opened, then nothing can handle the link and a toast is
 * shown, then a web page handles the fallback link. The same Rate button is clicked each time,
 * with the looper drained so posted click work runs.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    @Test
    public void moreAppsBackAsksToRate() {
        Activity1 a = Robolectric.buildActivity(Activity1.class).setup().get();
        a.moreAppsButton.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreAppActivity.class.getName(), i.getComponent().getClassName());
        MoreAppActivity m = Robolectric.buildActivity(MoreAppActivity.class, i).setup().get();
        m.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", d.getButton(BUTTON_NEGATIVE).getText().toString());
        Button rate = d.getButton(BUTTON_POSITIVE);
        assertEquals("Rate", rate.getText().toString());
        // By default Robolectric does not check that a handler exists, so the market intent is
        // recorded and the activity finishes.
        rate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + m.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());
        assertTrue(m.isFinishing());

        // From here, starting an intent that nothing resolves throws, so the market and web
        // attempts both fail and the toast shows.
        shadowOf(m.getApplication()).checkActivities(true);
        rate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Application Found to closingPot link", ShadowToast.getTextOfLatestToast());

        String web = "https://market.android.com/details?id=" + m.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A handler registered for the web URL alone lets the fallback resolve while the market
        // link still fails.
        shadowOf(m.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        rate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadowOf(m).getNextStartedActivity().getDataString());
    }
}
