package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Maps CameraUpdate: turns the current camera position into the new one.
 */
public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
