/*
 * Declares a Dialog that also implements the city-resolution and Google API client callbacks.
 * Every one of its methods, callbacks included, throws a NullPointerException through throw null.
 */
package app.qibla.location;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiClient;

import callback.CityResolvedListener;

/**
 * A stub dialog class
 */
public final class StubDialog extends Dialog implements CityResolvedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Protected in a final class, so it can be constructed only from this package. It passes a
	 * null context to Dialog.
	 */
	protected StubDialog() {
		super(null);
	}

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

	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
		throw null;
	}
}
