/*
 * Opens CompassActivity on a simulated device set up by Device and checks location capture, the
 * banner ad, the dialog shown when providers are off, the compass/map toggle and how location
 * listeners are removed. Each test calls Device.set again when it needs providers or the network
 * off, then opens a new activity. idle(0) runs posted work without moving the clock, and idle(500)
 * moves it on for the toast timeout.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static android.content.DialogInterface.*;
import static android.view.View.*;
import static com.mivirio.qiblacompass.finddirection.qibladirection.Device.*;
import static org.junit.Assert.*;
import static android.content.Context.LOCATION_SERVICE;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.LocationManager;

import com.mivirio.qiblacompass.finddirection.R;

import location.Coordinates;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    /**
     * Default device: providers on, a fixed last known position, online.
     */
    @Before
    public void setUp() {
        set(true, 41.0082, 28.9784, true);
    }

    @Test
    public void takesLocationAndShowsBanner() {
        CompassActivity a = open(false, false);
        // The activity copies the last known fix into the static Coordinates, which set() cleared
        // to 0.
        assertEquals(41.0082, Coordinates.latitude, 1e-9);
        assertEquals(28.9784, Coordinates.longitude, 1e-9);
        assertEquals(VISIBLE, a.adView.getVisibility());
    }

    @Test
    public void locationUpdatesStopWithTheScreen() {
        LocationManager lm = (LocationManager) getApplication().getSystemService(LOCATION_SERVICE);
        ActivityController<CompassActivity> c = buildActivity(CompassActivity.class).setup();
        // Opening the screen registers exactly one location listener, and shutting it down removes
        // it.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        c.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void bannerHiddenWhenOwnedOrOffline() {
        // The banner is hidden when "adsremove" is owned, and also when there is no active
        // network.
        assertEquals(GONE, open(false, true).adView.getVisibility());
        set(true, 41.0082, 28.9784, false);
        assertEquals(GONE, open(false, false).adView.getVisibility());
    }

    @Test
    public void providersOffAskForSettings() {
        set(false, 41.0082, 28.9784, true);
        CompassActivity a = open(false, false);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", shadowOf(d).getMessage());
        boolean[] cancelled = {false};
        // A cancel listener added after the dialog is built detects that the negative button
        // cancels the dialog instead of only dismissing it.
        d.setOnCancelListener(x -> cancelled[0] = true);
        d.getButton(BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(cancelled[0]);
        // Cancelling starts no settings screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        d.getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void toggleSwitchesCompassAndMap() {
        CompassActivity a = open(false, false);
        // Online, each tap flips between compass and map.
        a.findViewById(R.id.layout_image_qibla).performClick();
        assertView(a, true, R.drawable.icon_cmpss_compassview);
        a.findViewById(R.id.layout_image_qibla).performClick();
        assertView(a, false, R.drawable.icon_cmpss_mapview);
        a.findViewById(R.id.toolbar_btnBack).performClick();
        assertTrue(a.isFinishing());
        // Opening with show_map true starts on the map.
        assertView(open(true, false), true, R.drawable.icon_cmpss_compassview);
    }

    @Test
    public void toggleOfflineOnlyToasts() {
        set(true, 41.0082, 28.9784, false);
        CompassActivity a = open(false, false);
        // Offline, the tap shows the network-error toast and the compass stays in place.
        a.findViewById(R.id.layout_image_qibla).performClick();
        assertEquals(a.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
        assertView(a, false, R.drawable.icon_cmpss_mapview);
        // Half a second of virtual time is enough for the toast to be cancelled.
        idle(500);
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    /**
     * The map and compass frames are mutually exclusive. The toggle icon shows the other view: the
     * compass icon while the map is showing, and the reverse.
     */
    static void assertView(CompassActivity a, boolean map, int icon) {
        assertEquals(map, a.showingMap);
        assertEquals(map ? VISIBLE : GONE, a.mapFrame.getVisibility());
        assertEquals(map ? GONE : VISIBLE, a.compassFrame.getVisibility());
        assertEquals(icon, drawable(a.viewToggleButton));
    }
}
