/*
 * Receives the resolved city name with the coordinates it was resolved from.
 */
package callback;

public interface CityResolvedListener {
    void onCityResolved(String city, double latitude, double longitude);
}
