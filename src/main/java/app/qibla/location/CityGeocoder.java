package app.qibla.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

import callback.CityResolvedListener;

/**
 * Reports the city (locality) of a location to listener; "" when there is no address or the
 * lookup fails.
 */
public class CityGeocoder {
    public CityResolvedListener listener;

    public void resolve(Context context, Location location) {
        double lat = location.getLatitude(), lng = location.getLongitude();
        String city = "";
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onCityResolved(city, lat, lng);
    }
}
