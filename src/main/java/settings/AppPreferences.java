package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one shared preferences file; every preferences class reads and writes it.
 */
public class AppPreferences {
    public static final String NAME = "app_prefs";
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
