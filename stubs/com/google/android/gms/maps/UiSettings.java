package com.google.android.gms.maps;

/**
 * Stand-in for the Maps UiSettings: keeps the compass setting.
 */
public final class UiSettings {
    public boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
