/*
 * Runnable that animates the fragment's map camera to a given point and zoom, then hands control
 * back to the fragment by showing its two location buttons again and clearing its cameraBusy flag.
 * QiblaMapFragment.animateCamera posts it to a Handler after hiding those buttons.
 */
package app.qibla;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class CameraAnimator implements Runnable {

    private final QiblaMapFragment fragment;
    private final LatLng latLng;
    private final float zoom;
    private final int duration;

    @Override
    public void run() {
        // The map is read when the runnable runs, not when it is built, so onMapReady must already
        // have set googleMap.
        GoogleMap map = fragment.googleMap;
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        map.animateCamera(update, duration, new GoogleMap.CancelableCallback() {

            @Override
            public void onFinish() {
                onCancel();
            }

            // Finishing or cancelling restores the buttons and clears cameraBusy, so heading-driven
            // rotation resumes.
            @Override
            public void onCancel() {
                fragment.qiblaLocButton.setVisibility(View.VISIBLE);
                fragment.currentLocButton.setVisibility(View.VISIBLE);
                fragment.cameraBusy = false;
            }
        });
    }

    public CameraAnimator(QiblaMapFragment fragment, LatLng latLng, float zoom) {
        this.fragment = fragment;
        this.latLng = latLng;
        this.zoom = zoom;
        // The animation length is fixed at 2000 milliseconds.
        duration = 2000;
    }
}
