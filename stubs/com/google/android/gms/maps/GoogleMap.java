package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps GoogleMap: draws nothing, keeps the map type, camera, markers and lines.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public final UiSettings uiSettings = new UiSettings();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public int mapType = MAP_TYPE_NORMAL;
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public MarkerOptions addMarker(MarkerOptions options) {
        markers.add(options);
        return options;
    }

    public PolylineOptions addPolyline(PolylineOptions options) {
        polylines.add(options);
        return options;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    /**
     * Jumps to the new position at once and posts onFinish after durationMs. onCancel never runs,
     * and a null callback throws, which Maps allows.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        new Handler(Looper.getMainLooper()).postDelayed(callback::onFinish, durationMs);
    }
}
