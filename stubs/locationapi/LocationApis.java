package locationapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import apiimpl.ClientImpl;

/**
 * Stand-in for the Play services location API: the last fix comes from the framework LocationManager.
 */
public final class LocationApis {
    public static final Object api = new Object();
    public static final Provider provider = new Provider();

    public static final class Provider {
        public Location getLastLocation(ClientImpl client) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            try {
                Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
                return null;
            }
        }
    }
}
