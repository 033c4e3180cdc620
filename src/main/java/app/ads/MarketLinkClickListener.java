/*
 * Sends the user to this app's store listing from a dialog button. It tries the market: scheme
 * first and falls back to the web details page if that fails.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mivirio.qiblacompass.finddirection.qibladirection.MoreAppActivity;

public final class MarketLinkClickListener implements android.content.DialogInterface.OnClickListener {

    public MarketLinkClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    public final MoreAppActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // If no app handles the market: scheme, startActivity throws and control moves to the
            // web fallback; finish() runs only after a successful start.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
            try {
                Uri parse = Uri.parse("https://market.android.com/details?id=" + this.activity.getPackageName());
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                // Here the activity is finished before the browser intent is started, the reverse
                // of the order above.
                this.activity.finish();
                this.activity.startActivity(intent2);
            } catch (Exception e2) {
                // Shown only when neither link can be opened.
                Toast.makeText(this.activity, "No Application Found to closingPot link", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
