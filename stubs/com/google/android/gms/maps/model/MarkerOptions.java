package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps MarkerOptions.
 */
public final class MarkerOptions {
    public LatLng position;
    public String title;
    /**
     * Both start at 0, while Maps defaults the anchor to 0.5, 1.0 (bottom centre).
     */
    public float anchorU, anchorV;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
