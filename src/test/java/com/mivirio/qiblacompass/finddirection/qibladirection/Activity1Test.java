/*
 * Drives Activity1 through Robolectric: the premium dialog, the purchase button, location
 * permission prompts, navigation to the compass and dial screens, and the rate prompt on back.
 * Each test starts from a fresh launch. Helpers read the latest started intent or alert, and drain
 * the paused main looper where the activity posts its work. The purchase flow never completes
 * here, so assertUnpaid checks that nothing was recorded as bought.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mivirio.qiblacompass.finddirection.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activity1Test {
    /**
     * Controller of the most recent launch; startAndDialsThroughInterstitial drives its lifecycle.
     */
    ActivityController<Activity1> c;
    Activity1 a;

    @Before
    public void setUp() {
        // foregroundHandled is static, so it is reset before each launch and not assumed fresh.
        MyApplication.foregroundHandled = false;
        a = launch();
        // Drops intents started during launch, so next() sees only those caused by the test.
        shadowOf(a).clearNextStartedActivities();
    }

    /**
     * Builds a new activity each time and replaces c. Callers assign the result to a so the
     * helpers read the newest screen.
     */
    Activity1 launch() {
        c = Robolectric.buildActivity(Activity1.class).create().start().resume();
        return c.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one recorded intent off the queue. An explicit intent gives its class name,
     * an implicit one gives its data URI (such as the market link), and no intent gives null.
     */
    String next() {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The looper is drained after the click so work posted by the dialog button runs before the
     * asserts.
     */
    void click(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    /**
     * No "name" preference and an unset foregroundHandled mean no purchase was registered.
     */
    void assertUnpaid() {
        assertNull(a.getSharedPreferences("MyPrefsFile", 0).getString("name", null));
        assertFalse(MyApplication.foregroundHandled);
    }

    /**
     * The premium dialog shows on launch 1, is reused through launches 2 and 3, and a new one
     * appears on launch 4.
     */
    @Test
    public void premiumDialogOnLaunchOneAndFour() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_close).performClick();
        assertFalse(d.isShowing());
        for (int n = 2; n <= 4; n++) {
            a = launch();
            // The latest dialog differs from the previous one only when n is 4, so no new dialog
            // is made on launches 2 and 3.
            assertEquals(n == 4, ShadowDialog.getLatestDialog() != d);
            d = ShadowDialog.getLatestDialog();
        }
        // After the fourth launch the stored count reads 1.
        assertEquals(1, a.prefs.getInt("count", 0));
        idle();
        d.findViewById(R.id.dialog_con).performClick();
        // Tapping continue posts work instead of running it at once. The looper is drained next,
        // and the app still counts as unpaid.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertUnpaid();
    }

    @Test
    public void purchaseIcon() {
        // Before the looper runs, billing has not been set up, so the button only shows a toast.
        a.purchaseButton.performClick();
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        idle();
        a.purchaseButton.performClick();
        // Once billing is ready a click posts its work. Draining it still leaves the app unpaid.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertUnpaid();
        ShadowConnectivityManager cm = shadowOf(a.getSystemService(ConnectivityManager.class));
        // Clearing the networks and the active network info makes the next click report that there
        // is no connection.
        cm.clearAllNetworks();
        cm.setActiveNetworkInfo(null);
        a.purchaseButton.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        a = launch();
        // The "adsremove" entry is set before the looper is drained, so the check that runs on
        // idle hides the ad strip, saves "remove", sets foregroundHandled and loads no
        // interstitial.
        a.billingHelper.e.b.put("adsremove", "bought");
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.constraintLayout5).getVisibility());
        assertEquals("remove", a.getSharedPreferences("MyPrefsFile", 0).getString("name", null));
        assertTrue(MyApplication.foregroundHandled);
        assertNull(a.interstitialAd);
    }

    @Test
    public void deniedLocationAsksAgainOrCloses() {
        String[] loc = a.locationPermissions;
        // -1 is PERMISSION_DENIED. With no rationale to show, the denial opens no alert.
        a.onRequestPermissionsResult(101, loc, new int[] {-1, -1});
        assertNull(alert());
        // With a rationale allowed, the same denial opens the explanatory alert.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(loc[0], true);
        a.onRequestPermissionsResult(101, loc, new int[] {-1, -1});
        assertEquals("These permissions are mandatory for the application. Please allow access.",
                shadowOf(alert()).getMessage());
        // Positive asks again with the same request code 101. Negative finishes the activity.
        click(BUTTON_POSITIVE);
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, r.requestCode);
        assertEquals(loc[0], r.requestedPermissions[0]);
        assertFalse(a.isFinishing());
        click(BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    /** The user answers a permission prompt, handed back to the activity as the system does. */
    void answer(int requestCode, String[] permissions, int result) {
        // Every permission gets the same result, which is enough for these prompts.
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        // Sends the answer through the internal requestPermissions result route with RESULT_OK
        // (-1), so the activity's own result handling runs instead of a direct
        // onRequestPermissionsResult call.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, -1, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void startOpensCompassWhenThePromptGrantsLocation() {
        // Denies the prompt made at launch.
        answer(101, a.locationPermissions, -1);
        a.startButton.performClick();
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Denying the prompt that Start opens starts nothing.
        answer(r.requestCode, r.requestedPermissions, -1);
        assertNull(next());
        a.startButton.performClick();
        r = shadowOf(a).getLastRequestedPermission();
        // The shadow permission state is granted as well before the result 0 (PERMISSION_GRANTED)
        // is reported, as the system would do.
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        answer(r.requestCode, r.requestedPermissions, 0);
        assertEquals(CompassActivity.class.getName(), next());
    }

    @Test
    public void startAndDialsThroughInterstitial() {
        // Without location permission, Start does not open the compass.
        a.startButton.performClick();
        assertNotEquals(CompassActivity.class.getName(), next());
        shadowOf(a.getApplication()).grantPermissions(a.locationPermissions);
        a.startButton.performClick();
        // Before the looper has run no interstitial is loaded, so both buttons navigate at once.
        assertEquals(CompassActivity.class.getName(), next());
        a.dialsButton.performClick();
        assertEquals(SelectDial.class.getName(), next());

        idle();
        a.dialsButton.performClick();
        // After idling, an interstitial is loaded and the Dials click starts nothing until the
        // looper is drained again.
        assertNull(next());
        idle();
        assertEquals(SelectDial.class.getName(), next());
        assertNotNull(a.interstitialAd);
        a.startButton.performClick();
        assertNull(next());
        idle();
        assertEquals(CompassActivity.class.getName(), next());
        a.dialsButton.performClick();
        // Pausing and resuming after the click leaves nothing started and an alert showing.
        c.pause().resume();
        idle();
        assertNull(next());
        assertTrue(alert().isShowing());
    }

    @Test
    public void backAsksToRate() {
        a.onBackPressed();
        assertEquals("Not Now", alert().getButton(BUTTON_NEGATIVE).getText().toString());
        click(BUTTON_POSITIVE);
        // The positive button starts the market details URI for this package and finishes the
        // activity.
        assertEquals("market://details?id=" + a.getPackageName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void billingReadyNotOwnedLoadsAds() {
        // The interstitial is created only after the looper runs and billing reports ready with
        // nothing owned.
        assertNull(a.interstitialAd);
        idle();
        assertTrue(a.billingReady);
        assertTrue(a.interstitialAd instanceof InterstitialAd);
        assertEquals(View.VISIBLE, a.rootLayout.getVisibility());
        assertUnpaid();
    }
}
