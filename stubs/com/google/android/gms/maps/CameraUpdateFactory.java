/*
 * Needs no map initialized first, unlike Maps, which throws then.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Maps CameraUpdateFactory.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return current -> position;
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return current -> new CameraPosition.Builder(current).target(latLng).zoom(zoom).build();
    }
}
