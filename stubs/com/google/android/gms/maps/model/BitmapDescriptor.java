package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps BitmapDescriptor: the drawable resource it was made from.
 */
public final class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
