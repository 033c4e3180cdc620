package com.google.android.gms.maps;

/**
 * Stand-in for the Maps OnMapReadyCallback.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
