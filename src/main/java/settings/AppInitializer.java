/*
 * Adds nothing to AppPreferences; constructing it opens the shared file and an editor.
 */
package settings;

import android.content.Context;

public class AppInitializer extends AppPreferences {
    public AppInitializer(Context context) {
        super(context);
    }
}
