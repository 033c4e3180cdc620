/*
 * Receives a 3x3 rotation matrix as a 9-element array.
 */
package sensor;

public interface OrientationListener {
    void onOrientationChanged(float[] rotationMatrix);
}
