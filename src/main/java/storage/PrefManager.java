/*
 * Reads and writes the same app_prefs file through its AppPrefs base. getCityDetails returns a map
 * with all three keys present, each defaulting to "".
 */
package storage;

import android.content.Context;

import java.util.HashMap;

import settings.AppPrefs;

/**
 * The first-launch flag and the saved city ("CityName", "Latitude", "Longitude"; "" when unset).
 */
public class PrefManager extends AppPrefs {
    public PrefManager(Context context) {
        super(context);
    }

    public void markFirstLaunchDone() {
        // commit is synchronous, so the flag is written before this method returns.
        editor.putBoolean("FirstTimeLaunch", false).commit();
    }

    public String getSavedCity() {
        return preferences.getString("CityName", "");
    }

    public HashMap<String, String> getCityDetails() {
        HashMap<String, String> details = new HashMap<>();
        for (String key : new String[]{"CityName", "Latitude", "Longitude"}) {
            details.put(key, preferences.getString(key, ""));
        }
        return details;
    }
}
