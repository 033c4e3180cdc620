/*
 * The initializer runs after super(context), so sharedPreferences is the same, already assigned
 * prefs object.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import settings.AppPreferences;

public class PrefsHelper extends AppPreferences {
    public final SharedPreferences sharedPreferences = prefs;

    public PrefsHelper(Context context) {
        super(context);
    }
}
