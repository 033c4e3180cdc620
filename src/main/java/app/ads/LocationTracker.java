/*
 * Reads a one-time device position while being constructed, using Android's LocationManager. It
 * prefers the network provider and falls back to GPS. The constructor registers this object for
 * updates from each provider it uses, but the LocationListener callbacks are empty, so nothing in
 * this class changes latitude and longitude after construction. They hold the last known fix read
 * in the constructor, or 0.0 if there was none. Construct it with an AppCompatActivity and read
 * the public fields afterward.
 */
package app.ads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationTracker extends Service implements LocationListener {
    public final Context context;
    /**
     * Set from the state of the gps provider; it also decides whether the GPS fallback block runs.
     */
    public boolean gpsEnabled = false;
    public Location lastLocation;
    public double latitude;
    public LocationManager locationManager;
    public double longitude;
    /**
     * True when either provider is enabled, even if no last known location was found; in that case
     * latitude and longitude stay 0.0.
     */
    public boolean canGetLocation = false;

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    public LocationTracker(Context context) {
        this.context = context;
        // Any exception is printed and swallowed, leaving canGetLocation false, so no 0.0
        // coordinates are reported as a location.
        try {
            this.locationManager = (LocationManager) context.getSystemService("location");
            this.gpsEnabled = LocationTracker.this.locationManager.isProviderEnabled("gps");
            boolean networkProviderEnabled = LocationTracker.this.locationManager.isProviderEnabled("network");
            // For example, with GPS on and network off, canGetLocation becomes true and the
            // network block is skipped. lastLocation is still null, so the GPS block runs.
            if (LocationTracker.this.gpsEnabled || networkProviderEnabled) {
                this.canGetLocation = true;
                if (networkProviderEnabled) {
                    // Asks only when both fine and coarse are denied. The request is asynchronous,
                    // so the code below runs without waiting. context must be an AppCompatActivity here; any
                    // other type throws and is caught below.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                    }
                    // Asks for updates at most once every 60000 ms (one minute) or after 10 meters
                    // of movement. If permission is still missing, this throws SecurityException
                    // and the catch sets canGetLocation back to false.
                    LocationTracker.this.locationManager.requestLocationUpdates("network", 60000, 10.0f, this);
                    Log.d("Network", "Network");
                    if (LocationTracker.this.locationManager != null) {
                        Location lastKnownLocation = LocationTracker.this.locationManager.getLastKnownLocation("network");
                        this.lastLocation = lastKnownLocation;
                        if (lastKnownLocation != null) {
                            this.latitude = lastKnownLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                if (LocationTracker.this.gpsEnabled) {
                    // GPS is consulted only when the network provider gave no last known location,
                    // so a network fix takes precedence over GPS.
                    if (this.lastLocation == null) {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                        }
                        LocationTracker.this.locationManager.requestLocationUpdates("gps", 60000, 10.0f, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (LocationTracker.this.locationManager != null) {
                            Location lastKnownLocation2 = LocationTracker.this.locationManager.getLastKnownLocation("gps");
                            this.lastLocation = lastKnownLocation2;
                            if (lastKnownLocation2 != null) {
                                this.latitude = lastKnownLocation2.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.canGetLocation = false;
        }
    }
}
