/*
 * One instance is registered for both sensor types, so its two arrays carry state from one call to
 * the next.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the last accelerometer and magnetometer values and, once it has both, hands the
 * listener the rotation matrix they give.
 */
public class OrientationTracker implements SensorEventListener {
    public final OrientationListener listener;
    public float[] gravity, geomagnetic;

    public OrientationTracker(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied so that a later event cannot alter the stored reading.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        // A new matrix is built for each event. getRotationMatrix returns false for unusable
        // readings, such as free fall, and then nothing is passed on.
        float[] matrix = new float[9];
        // Nothing is delivered until both sensors have reported once; after that, every event from
        // either sensor yields a callback.
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
            listener.onOrientationChanged(matrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
