/*
 * Robolectric tests for the compass fragment. Each test stores a dial choice in preferences,
 * passes a latitude and longitude to the Device helper set(), opens the screen with open() and
 * reads the fragment back from its container. They check the dial drawable, the shown Qibla
 * bearing, the distance string saved to preferences and a location broadcast. One test also checks
 * how a heading change rotates the dial and the needle.
 */
package fragments;

import static com.mivirio.qiblacompass.finddirection.qibladirection.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.mivirio.qiblacompass.finddirection.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {
    AppPrefs prefs;

    /**
     * Dial 5 with IsValueSet true should select compass5; the last test clears the flag and
     * expects the default compass1.
     */
    @Before
    public void setUp() {
        prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.editor.putInt("DialValue", 5).putBoolean("IsValueSet", true).commit();
    }

    CompassFragment compass(double lat, double lng) {
        set(true, lat, lng, true);
        return (CompassFragment) open(false, false).getFragmentManager().findFragmentById(R.id.fram_cmpss);
    }

    String bearing(CompassFragment f) {
        return ((TextView) f.getView().findViewById(R.id.txtQiblaBearing)).getText().toString();
    }

    @Test
    public void showsDialBearingAndTurns() {
        CompassFragment f = compass(41.0082, 28.9784);
        assertEquals(R.drawable.compass5, drawable(f.dial));
        assertEquals("152°", bearing(f));
        assertEquals("2405", prefs.preferences.getString("distance", null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "compass_location_receiver".equals(i.getAction())));
        // A heading of 30 turns the dial to -30 and the needle to the bearing minus 30, so the
        // needle still points at the bearing relative to the dial.
        heading(30);
        assertEquals(-30, f.dial.getRotation(), 0.01);
        assertEquals(f.bearing - 30, f.needle.getRotation(), 0.01);
    }

    @Test
    public void bearingAndDistanceRules() {
        CompassFragment f = compass(51.5074, -0.1278);
        assertEquals("119°", bearing(f));
        assertEquals("4794", prefs.preferences.getString("distance", null));
        f = compass(-6.2088, 106.8456);
        assertEquals("295°", bearing(f));
        assertEquals("7920", prefs.preferences.getString("distance", null));
        prefs.editor.putBoolean("IsValueSet", false).commit();
        assertEquals(R.drawable.compass1, drawable(compass(0, 0).dial));
    }
}
