/*
 * Aliases prefs as preferences; the initializer runs after super, so it is already set.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs extends AppPreferences {
    public final SharedPreferences preferences = prefs;

    public AppPrefs(Context context) {
        super(context);
    }
}
