package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps PolylineOptions.
 */
public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public boolean geodesic;
    /**
     * Starts at 0, while Maps defaults polyline width to 10 pixels.
     */
    public float width;

    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }
}
