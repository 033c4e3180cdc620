/*
 * Dialog button handler that opens the system location source settings screen, starting it from
 * the LocationTracker's context.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

public final class LocationSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    public final LocationTracker tracker;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored; any press opens settings.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        tracker.context.startActivity(intent);
    }

    public LocationSettingsClickListener(LocationTracker tracker) {
        this.tracker = tracker;
    }
}
