/*
 * Either confirms one city or reports differing GPS and saved city names.
 */
package callback;

public interface LocationResultListener {
    void onConfirmation(String city, double latitude, double longitude);

    void onCityMismatch(String gps, String manual, double latitude, double longitude);
}
