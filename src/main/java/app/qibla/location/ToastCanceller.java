package app.qibla.location;

import android.widget.Toast;

/**
 * A runnable that hides the indicated toast
 */
public final class ToastCanceller implements Runnable {
	public final Toast toast;

	/**
	 * Keeps the toast so run() cancels exactly this instance.
	 */
	public ToastCanceller(Toast toast) {
		this.toast = toast;
	}

	@Override
	public void run() {
		toast.cancel();
	}
}
