/*
 * Static helpers used by the compass and dial tests. set() writes the state the compass reads
 * (permissions, providers, last fix, network, sensors) and resets the static values the activity
 * writes. open() builds CompassActivity in stages so ownership can be marked between create and
 * start. heading() sends matching accelerometer and magnetometer events, and drawable() tells
 * which resource an image came from.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.Context.*;
import static android.hardware.Sensor.*;
import static android.location.LocationManager.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import location.Coordinates;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Test support: the device state the compass screen reads, and the screen opened as Activity1 opens it. */
public final class Device {
    public static void set(boolean providersOn, double lat, double lng, boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the screen skips its permission prompt.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(LOCATION_SERVICE);
        // Both providers are switched together. providersOn false is the case that brings up the
        // settings dialog.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, providersOn);
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, providersOn);
        // The fix is stored only as the network provider's last known location.
        Location fix = new Location(NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(NETWORK_PROVIDER, fix);
        // online false clears the active network, which the screens read as offline.
        shadowOf((ConnectivityManager) app.getSystemService(CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
        ShadowSensorManager sm = shadowOf(sensors());
        sm.addSensor(ShadowSensor.newInstance(TYPE_ACCELEROMETER));
        sm.addSensor(ShadowSensor.newInstance(TYPE_MAGNETIC_FIELD));
        // Coordinates and foregroundHandled are static, so they are reset here so that values seen
        // later can only come from the activity under test.
        Coordinates.latitude = Coordinates.longitude = 0;
        MyApplication.foregroundHandled = false;
    }

    public static CompassActivity open(boolean showMap, boolean owned) {
        // The "show_map" extra picks whether the screen opens on the map or the compass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassActivity.class).putExtra("show_map", showMap);
        ActivityController<CompassActivity> c = Robolectric.buildActivity(CompassActivity.class, intent).create();
        // Ownership is marked after create, when billingClient exists, and before start and
        // resume, so it is in place when the rest of the lifecycle runs.
        if (owned) {
            c.get().billingClient.e.b.put("adsremove", "");
        }
        // postCreate and visible complete the lifecycle that setup() would run, and visible
        // attaches the window so clicks and visibility act as on a device.
        c.start().postCreate(null).resume().visible();
        idle(0);
        return c.get();
    }

    public static void idle(int ms) {
        // Moves the paused main looper's virtual clock on by ms and runs every task due by then. 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Sensor events of a device lying flat with the given heading in degrees. */
    public static void heading(double deg) {
        // Gravity is along +z (9.81) for a device lying flat. The horizontal magnetic vector (-30
        // sin, 30 cos) turns with the heading above a fixed -40 vertical part. For 0° it is (0,
        // 30), and for 90° it is about (-30, 0).
        double r = Math.toRadians(deg);
        send(TYPE_ACCELEROMETER, 0, 0, 9.81f);
        send(TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40);
    }

    static void send(int type, float... values) {
        // The event goes to every listener registered on the default sensor of that type, as added
        // by set().
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(type)).setValues(values).build());
    }

    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(SENSOR_SERVICE);
    }

    /**
     * Gives the resource id the drawable was loaded from, so tests can compare it with R.drawable
     * constants.
     */
    public static int drawable(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
