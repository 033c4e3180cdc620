/*
 * Computes the Qibla bearing and distance once per view creation from the static Coordinates, then
 * turns the two images from sensor callbacks. onCreateView does the math, stores the distance and
 * broadcasts. onResume registers the tracker for both sensors and onPause removes it, so
 * orientation updates arrive only while the fragment is resumed.
 */
package fragments;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivirio.qiblacompass.finddirection.R;

import location.Coordinates;
import sensor.OrientationListener;
import sensor.OrientationTracker;
import settings.AppPrefs;

/**
 * The compass: the dial chosen in SelectDial turns by minus the heading and the needle points to
 * the Qibla. The bearing and distance to the Kaaba come from Coordinates; the distance is saved
 * for the map, and the map is told the location is known.
 */
public class CompassFragment extends Fragment implements OrientationListener {
    public ImageView dial, needle;
    public float bearing;
    public SensorManager sensorManager;
    public OrientationTracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compass, container, false);
        Context context = requireContext();
        AppPrefs prefs = new AppPrefs(context);
        // The saved dial is used only when IsValueSet is true; otherwise dial 1 is used. For
        // example, DialValue 3 looks up the drawable named compass3 by name.
        int dialValue = prefs.preferences.getBoolean("IsValueSet", false)
                ? prefs.preferences.getInt("DialValue", 1) : 1;
        dial = view.findViewById(R.id.imgCompassDial);
        dial.setImageResource(getResources().getIdentifier("compass" + dialValue, "drawable", context.getPackageName()));
        needle = view.findViewById(R.id.imgQiblaNeedle);

        // Great-circle initial bearing and haversine distance (Earth radius 6371 km) to the Kaaba.
        double lat1 = Math.toRadians(Coordinates.latitude), lat2 = Math.toRadians(21.42251);
        double dLng = Math.toRadians(39.82616 - Coordinates.longitude);
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps that to 0 up
        // to 360, so -45 becomes 315.
        bearing = (float) ((Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng))) + 360) % 360);
        ((TextView) view.findViewById(R.id.txtQiblaBearing)).setText(Math.round(bearing) % 360 + "°");
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        // commit writes synchronously, so the distance is stored before the broadcast below is
        // sent.
        prefs.editor.putString("distance", String.valueOf(Math.round(2 * 6371 * Math.asin(Math.sqrt(a))))).commit();
        // QiblaMapFragmentTest sends the same action to make the map reread Coordinates.
        context.sendBroadcast(new Intent("compass_location_receiver"));

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        tracker = new OrientationTracker(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(tracker, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(tracker, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // One call removes the tracker from both sensors.
        sensorManager.unregisterListener(tracker);
    }

    @Override
    public void onOrientationChanged(float[] rotationMatrix) {
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, so heading runs from -180 to 180 degrees.
        float heading = (float) Math.toDegrees(orientation[0]);
        dial.setRotation(-heading);
        // The needle angle is the bearing relative to the phone's heading: a bearing of 150 with a
        // heading of 30 gives 120.
        needle.setRotation(bearing - heading);
    }
}
