/*
 * Dialog button handler that finishes MoreAppActivity and then calls System.exit(0), so the whole
 * app process stops rather than just this screen.
 */
package app.ads;

import android.content.DialogInterface;

import com.mivirio.qiblacompass.finddirection.qibladirection.MoreAppActivity;

public final class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    public final MoreAppActivity activity;

    public ExitClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        System.exit(0);
    }
}
