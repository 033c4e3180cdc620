/*
 * Drives CompassActivity with the map through the Device helpers and inspects the fragment's map
 * state directly: markers, route, camera, map type and button visibility. It covers camera moves
 * hiding the location buttons, the heading threshold, the redraw when a real location arrives,
 * recreation and the providers-off banner.
 */
package app.qibla;

import static android.view.View.*;
import static com.google.android.gms.maps.GoogleMap.*;
import static com.mivirio.qiblacompass.finddirection.qibladirection.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.CompassActivity;

import location.Coordinates;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QiblaMapFragmentTest {
    CompassActivity a;
    QiblaMapFragment f;

    @Before
    public void setUp() {
        // The delay is static and outlives each test, so it is reset here for the banner test's
        // check of 4000.
        QiblaScreen.locationCheckDelay = 0;
    }

    void open(boolean providersOn) {
        set(providersOn, 41.0082, 28.9784, true);
        a = com.mivirio.qiblacompass.finddirection.qibladirection.Device.open(true, false);
        // The fragment is found through the framework fragment manager by its container id.
        f = (QiblaMapFragment) a.getFragmentManager().findFragmentById(R.id.fframe_mmap);
    }

    /**
     * While the camera moves, cameraBusy is set and both location buttons are hidden; after
     * idle(2000) they return.
     */
    void camera(double lat, float zoom, boolean idle) {
        CameraPosition c = f.googleMap.cameraPosition;
        assertEquals(lat, c.target.latitude, 1e-9);
        assertEquals(zoom, c.zoom, 0);
        assertTrue(f.cameraBusy);
        assertEquals(GONE, f.qiblaLocButton.getVisibility());
        assertEquals(GONE, f.currentLocButton.getVisibility());
        if (idle) {
            idle(2000);
            assertFalse(f.cameraBusy);
            assertEquals(VISIBLE, f.qiblaLocButton.getVisibility());
            assertEquals(VISIBLE, f.currentLocButton.getVisibility());
        }
    }

    /**
     * Each click changes the map type and the button's icon together.
     */
    void mapType(int type, int icon) {
        f.mapTypeButton.performClick();
        assertEquals(type, f.googleMap.mapType);
        assertEquals(icon, drawable(f.mapTypeButton));
    }

    @Test
    public void mapShowsRouteAndFollowsButtonsAndHeading() {
        open(true);
        GoogleMap m = f.googleMap;
        // Marker 0 is the user and marker 1 the Kaaba; the geodesic route runs from the user to
        // the Kaaba.
        assertEquals(2, m.markers.size());
        assertEquals(41.0082, m.markers.get(0).position.latitude, 1e-9);
        assertEquals(21.42251, m.markers.get(1).position.latitude, 1e-9);
        PolylineOptions line = m.polylines.get(0);
        assertTrue(line.geodesic);
        assertEquals(28.9784, line.points.get(0).longitude, 1e-9);
        assertEquals(39.82616, line.points.get(1).longitude, 1e-9);
        // 2405 is the rounded distance in kilometres for these coordinates.
        assertEquals(a.getString(R.string.distance_from_qibla) + " 2405 KM", f.distanceText.getText().toString());
        assertEquals(MAP_TYPE_NORMAL, m.mapType);
        assertEquals(GONE, f.locationErrorLayout.getVisibility());
        // The first camera view centres on the Kaaba at zoom 3.
        camera(21.42251, 3, true);
        // Starting from normal, the clicks give satellite, then normal, then hybrid, each with its
        // own icon.
        mapType(MAP_TYPE_SATELLITE, R.drawable.icon_map_img_2);
        mapType(MAP_TYPE_NORMAL, R.drawable.icon_map_img_3);
        mapType(MAP_TYPE_HYBRID, R.drawable.icon_map_img_1);
        // The Qibla button alternates between the user at zoom 15 and the Kaaba at zoom 3.
        f.qiblaLocButton.performClick();
        idle(0);
        camera(41.0082, 15, true);
        f.qiblaLocButton.performClick();
        idle(0);
        camera(21.42251, 3, true);
        f.currentLocButton.performClick();
        idle(0);
        camera(41.0082, 15, true);
        // Once the camera is idle, a heading of 30 degrees turns the camera bearing to 30.
        heading(30);
        assertEquals(30, m.cameraPosition.bearing, 0);
        Coordinates.latitude = 40;
        Coordinates.longitude = 30;
        // The same broadcast that CompassFragment sends makes the fragment reread Coordinates.
        a.sendBroadcast(new Intent("compass_location_receiver"));
        idle(0);
        assertEquals(40, f.userLat, 0);
        assertEquals(30, f.userLng, 0);
    }

    @Test
    public void placeholderMapIsRedrawnWhenLocationArrives() {
        set(true, 0, 0, true);
        a = com.mivirio.qiblacompass.finddirection.qibladirection.Device.open(true, false);
        f = (QiblaMapFragment) a.getFragmentManager().findFragmentById(R.id.fframe_mmap);
        GoogleMap placeholder = f.googleMap;
        // With googleMap null, the map-type click must not fail; restoring it afterwards shows the
        // click left the placeholder's type unchanged.
        f.googleMap = null;
        f.mapTypeButton.performClick();
        f.googleMap = placeholder;
        assertEquals(MAP_TYPE_NORMAL, placeholder.mapType);
        Coordinates.latitude = 40;
        Coordinates.longitude = 30;
        a.sendBroadcast(new Intent("compass_location_receiver"));
        idle(0);
        // A real location builds a new map object whose marker and route start at 40, 30.
        assertNotSame(placeholder, f.googleMap);
        assertEquals(40, f.googleMap.markers.get(0).position.latitude, 0);
        assertEquals(30, f.googleMap.polylines.get(0).points.get(0).longitude, 0);
    }

    @Test
    public void recreatedScreenKeepsOneDrawnMap() {
        set(true, 41.0082, 28.9784, true);
        ActivityController<CompassActivity> c = Robolectric.buildActivity(CompassActivity.class,
                new Intent().putExtra("show_map", true)).setup();
        // After recreation, the map frame must hold one child and the map two markers, so nothing
        // is drawn twice.
        c.recreate();
        idle(0);
        f = (QiblaMapFragment) c.get().getFragmentManager().findFragmentById(R.id.fframe_mmap);
        assertEquals(1, ((ViewGroup) f.getView().findViewById(R.id.frame_qibla)).getChildCount());
        assertEquals(2, f.googleMap.markers.size());
    }

    @Test
    public void headingTurnsMapOnlyPastThresholdAndNotWhileBusy() {
        open(true);
        // Lets the first camera move finish, so heading changes are not ignored as busy.
        idle(2000);
        // Changes of less than 2 degrees from the current bearing are ignored: 0 to 1 and 2 to 3
        // are skipped, while 0 to 2 and 2 to 0 are applied.
        heading(1);
        assertEquals(0, f.googleMap.cameraPosition.bearing, 0);
        heading(2);
        assertEquals(2, f.googleMap.cameraPosition.bearing, 0);
        heading(3);
        assertEquals(2, f.googleMap.cameraPosition.bearing, 0);
        heading(0);
        assertEquals(0, f.googleMap.cameraPosition.bearing, 0);
        // The click starts a camera move, and while the camera is busy even a change of 40 degrees
        // is ignored.
        f.qiblaLocButton.performClick();
        heading(40);
        assertEquals(0, f.googleMap.cameraPosition.bearing, 0);
    }

    @Test
    public void providersOffShowLocationBanner() {
        open(false);
        assertEquals(VISIBLE, f.locationErrorLayout.getVisibility());
        f.locationErrorLayout.performClick();
        // Tapping the banner opens location settings and sets the static delay to 4000.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(4000, QiblaScreen.locationCheckDelay);
    }
}
