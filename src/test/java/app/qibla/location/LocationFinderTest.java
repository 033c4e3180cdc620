/*
 * Runs LocationFinder against a MoreAppActivity host, using Robolectric's location, permission and
 * connectivity shadows, a fixed geocoder answer and a cleared app_prefs file. Each test refreshes,
 * idles the main looper, then checks the stored preferences, the recorded callbacks and any
 * dialog.
 */
package app.qibla.location;

import static android.Manifest.permission.*;
import static android.location.LocationManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import callback.LocationResultListener;

import com.mivirio.qiblacompass.finddirection.qibladirection.MoreAppActivity;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import storage.PrefManager;
import ui.MainScreen;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFinderTest.Geo.class)
public class LocationFinderTest {
    /** The framework Geocoder answers with {@code found}. */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Static so that setUp can set the answer before each test; the shadow returns it for any
         * coordinates.
         */
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return found;
        }
    }

    MoreAppActivity activity;
    PrefManager prefs;
    /**
     * Each callback appends one line, so the list shows both the order and the kind of reports.
     */
    final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // Permissions are granted by default; fallsBackToSavedCity denies them again.
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(41.5);
        fix.setLongitude(29.5);
        // The location 41.5, 29.5 is what reportsGeocodedCity expects in the preferences and the
        // callbacks.
        shadowOf(lm).setLastKnownLocation(GPS_PROVIDER, fix);
        Address address = new Address(Locale.US);
        address.setLocality("Istanbul");
        Geo.found = Arrays.asList(address);
        prefs = new PrefManager(activity);
        // All preference classes share one file, so clearing it here removes the saved city, the
        // current coordinates and the first-launch flag left by earlier tests.
        prefs.editor.clear().commit();
        // Static and shared across tests; it is reset so providersOffAsksForSettings can observe
        // 4000 and then 0.
        MainScreen.settingsDelay = 0;
    }

    LocationFinder finder() {
        LocationFinder finder = new LocationFinder(activity);
        finder.resultCallback = new LocationResultListener() {
            public void onConfirmation(String city, double lat, double lng) {
                // A confirmation is recorded as "city lat lng" and a mismatch as "gps/manual lat
                // lng".
                got.add(city + " " + lat + " " + lng);
            }

            public void onCityMismatch(String gps, String manual, double lat, double lng) {
                got.add(gps + "/" + manual + " " + lat + " " + lng);
            }
        };
        return finder;
    }

    void refresh() {
        finder().refresh(true);
        // Idling the main looper runs anything refresh posted before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void saveCity() {
        // The coordinates are stored as strings, the form getCityDetails reads back.
        prefs.editor.putString("CityName", "Mecca").putString("Latitude", "21.4").putString("Longitude", "39.8").commit();
    }

    @Test
    public void reportsGeocodedCity() {
        // With no saved city, the first refresh stores the location as strings, clears the
        // first-launch flag and confirms the geocoded city.
        refresh();
        assertEquals("41.5", prefs.preferences.getString("Latitude_current", ""));
        assertEquals("29.5", prefs.preferences.getString("Longitude_current", ""));
        assertFalse(prefs.preferences.getBoolean("FirstTimeLaunch", true));
        saveCity();
        refresh();
        // Once Mecca is saved, the geocoded Istanbul differs from it and is reported as a mismatch
        // with the GPS coordinates.
        assertEquals(Arrays.asList("Istanbul 41.5 29.5", "Istanbul/Mecca 41.5 29.5"), got);
    }

    @Test
    public void fallsBackToSavedCity() {
        shadowOf(activity.getApplication()).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Without permission, no current coordinates are stored and no callback fires.
        refresh();
        assertEquals("", prefs.preferences.getString("Latitude_current", ""));
        assertTrue(got.isEmpty());

        // Removing the active network makes the next refresh the offline case.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        refresh(); // first launch offline: only marked done
        assertFalse(prefs.preferences.getBoolean("FirstTimeLaunch", true));
        assertTrue(got.isEmpty());
        saveCity();
        // With a saved city and no permission, the saved name and coordinates are reported as a
        // confirmation.
        refresh();
        assertEquals(Arrays.asList("Mecca 21.4 39.8"), got);
    }

    @Test
    public void providersOffAsksForSettings() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, false);
        saveCity();
        refresh();
        // With both providers off, refresh shows this dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unable to find location", shadowOf(dialog).getTitle().toString());
        DialogInterface.OnKeyListener keys = ReflectionHelpers.getField(dialog, "mOnKeyListener");
        // onKey returning true for BACK means the key is consumed, so back cannot dismiss the
        // dialog.
        assertTrue(keys.onKey(dialog, KeyEvent.KEYCODE_BACK, null));
        // The positive button opens location settings and sets settingsDelay to 4000; the negative
        // button then sets it back to 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(4000, MainScreen.settingsDelay);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MainScreen.settingsDelay);
        // The saved city is reported as a confirmation exactly once across the dialog steps.
        assertEquals(Arrays.asList("Mecca 21.4 39.8"), got);
    }
}
