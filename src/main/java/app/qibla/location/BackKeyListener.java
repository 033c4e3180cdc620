package app.qibla.location;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A listener that consumes the back key and does nothing with it.
 * Keeps dialogs from being dismissed with the back key.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consumes both press and release of back, since the action is not checked; other keys
		// pass through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return false;
		}
	}
}
