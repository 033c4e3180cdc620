package app.qibla.location;

import android.app.Dialog;

import api.ApiClient;
import callback.CityResolvedListener;

/**
 * A stub dialog class
 */
public final class StubDialog extends Dialog implements CityResolvedListener, ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
	protected StubDialog() {
		super(null);
	}

	/**
	 * Throwing null raises NullPointerException, so every method here fails when called.
	 */
	public void showContent() {
		throw null;
	}
	
	public void hideContent() {
		throw null;
	}
	
	public void updateState() {
		throw null;
	}

	public void onCityResolved(String city, double latitude, double longitude) {
		throw null;
	}

	public void onConnected(android.os.Bundle bundle) {
		throw null;
	}

	public void onConnectionSuspended(int cause) {
		throw null;
	}

	public void onLocationFailed(connection.ConnectionStatus result) {
		throw null;
	}
}
