/*
 * Works out the user's city and coordinates, from the device's location when possible and from the
 * city saved in preferences otherwise. refresh checks the providers and the network, then either
 * shows a settings dialog or connects the Play services client. onConnected leads to
 * saveCurrentLocation, which stores the last fix and hands it to a CityGeocoder whose answer comes
 * back through onCityResolved. Every path that finds a city reports it through resultCallback, so
 * that field must be set before refresh is called. The flags resolved, dialogShown and cityChosen,
 * together with the FirstTimeLaunch preference, decide which path each later call takes.
 */
package app.qibla.location;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.mivirio.qiblacompass.finddirection.R;

import callback.CityResolvedListener;
import callback.LocationResultListener;
import storage.PrefManager;
import ui.MainScreen;

import java.util.HashMap;

public final class LocationFinder implements CityResolvedListener,
        LocationResultListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public Context context;
    /**
     * The most recent settings dialog, kept so dismissDialog can close it; it stays null until the
     * first dialog is shown.
     */
    public AlertDialog dialog = null;
    public LocationResultListener resultCallback;
    public boolean resolved = false;
    public boolean gpsEnabled = false, networkEnabled = false;
    public Location lastLocation;
    public double latitude;
    public double longitude;
    public GoogleApiClient locationClient;
    public PrefManager prefs;
    /**
     * Once true, refresh no longer shows the dialog and tries the location client even with both
     * providers off.
     */
    public boolean dialogShown;
    /**
     * Once true, saveCurrentLocation ignores any device fix and falls back to the saved city.
     */
    public boolean cityChosen;

    public LocationFinder(FragmentActivity context) {
        this.context = context;
        dialogShown = false;
        cityChosen = false;
        prefs = new PrefManager(context);
        synchronized (this) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.context);
            // Registers this object for both connection success and connection failure, so
            // onConnected and onConnectionFailed below drive the flow.
            builder.connectionCallbacks.add(this);
            builder.failedListeners.add(this);
            builder.addApi(LocationServices.API);
            locationClient = builder.build();
        }
    }

    public void refresh(boolean changeCityIfGpsDisabled) {
        resolved = false;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // After the first launch: with a network and at least one provider (or after the dialog
        // was already shown), the client is used. With a network, no provider, no dialog yet and
        // changeCityIfGpsDisabled, the dialog is shown. Every other case falls through to the
        // saved city.
        if (!prefs.preferences.getBoolean("FirstTimeLaunch", true)) {
            if (isNetworkConnected()) {
                if (!gpsEnabled && !networkEnabled && !dialogShown) {
                    if (!resolved && changeCityIfGpsDisabled) {
                        dialogShown = true;
                        showLocationDisabledDialog();
                        return;
                    }
                } else {
                    // The first refresh only starts the connection, and onConnected then calls
                    // saveCurrentLocation. Later refreshes read the location straight away.
                    if (!locationClient.isConnected())
                        locationClient.connect();
                    else
                        saveCurrentLocation();
                    return;
                }
            }

            useManualCity();
        } else {
            // On the first launch there is no saved-city fallback. With no provider and no prior
            // dialog, the user is sent to the dialog instead.
            if (isNetworkConnected()) {
                if (gpsEnabled || networkEnabled || dialogShown) {
                    if (!locationClient.isConnected())
                        locationClient.connect();
                    else
                        saveCurrentLocation();
                } else {
                    if (!resolved) {
                        dialogShown = true;
                        showLocationDisabledDialog();
                    }
                }
            } else {
                // First launch with no network just closes any dialog and marks the launch done,
                // without calling resultCallback.
                if (!resolved && prefs.preferences.getBoolean("FirstTimeLaunch", true)) {
                    dismissDialog();
                    prefs.markFirstLaunchDone();
                }
            }
        }
    }

    public void saveCurrentLocation() {
        // Either fine or coarse permission is enough. With neither, the method returns without any
        // callback.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        lastLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);

        // A null last location, or a city already chosen, falls back to the saved city.
        if (lastLocation != null && !cityChosen) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();

            // Coordinates are stored as decimal strings, for example 21.4225 becomes "21.4225",
            // and each value is committed separately.
            prefs.editor.putString("Latitude_current",
                    "" + latitude);
            prefs.editor.commit();
            prefs.editor.putString("Longitude_current",
                    "" + longitude);
            prefs.editor.commit();

            // The geocoded name arrives asynchronously in onCityResolved. Without a network the
            // fresh fix is stored but the saved city is reported.
            if (isNetworkConnected()) {
                CityGeocoder geocoder = new CityGeocoder();
                geocoder.listener = this;
                geocoder.resolve(context, lastLocation);
                return;
            }
        }

        useManualCity();
    }

    public void showLocationDisabledDialog() {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Title, message and cancelable flag are set directly on the builder's params.
        // Non-cancelable, together with BackKeyListener, keeps the dialog open until a button is
        // pressed.
        builder.P.mTitle = context.getResources().getString(R.string.unable_to_find_location);
        builder.P.mMessage = context.getResources().getString(R.string.enable_provider);
        builder.P.mCancelable = false;
        builder.setPositiveButton(context.getResources().getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                        // The Settings button sets MainScreen.settingsDelay to 4000, and the
                        // Cancel button resets it to 0.
                        MainScreen.settingsDelay = 4000;
                    }
                });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        MainScreen.settingsDelay = 0;
                        if (!resolved) {
                            // If there is no saved city yet on the first launch, the dialog is
                            // only closed and no result is sent. Otherwise the saved city, or an
                            // empty result, is reported.
                            if (prefs.getSavedCity().equals("")
                                    && prefs.preferences.getBoolean("FirstTimeLaunch", true))
                                dismissDialog();
                            else
                                useManualCity();
                        }
                    }
                });
        builder.P.mOnCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!resolved) {
                    if (prefs.getSavedCity().equals("")
                            && prefs.preferences.getBoolean("FirstTimeLaunch", true))
                        dismissDialog();
                    else
                        useManualCity();
                }
            }
        };
        builder.P.mOnKeyListener = new BackKeyListener();
        dialog = builder.create();
        dialog.show();
    }

    public void useManualCity() {
        Log.i("Location", "Manual");
        HashMap<String, String> cityInfo = prefs
                .getCityDetails();
        String cityName = cityInfo.get("CityName");
        // A saved name with unparsable coordinates makes Double.parseDouble throw
        // NumberFormatException.
        if (!cityName.equals("")) {
            latitude = Double.parseDouble(cityInfo.get("Latitude"));
            longitude = Double.parseDouble(cityInfo.get("Longitude"));

            cityChosen = true;
            resultCallback.onConfirmation(cityName, latitude, longitude);
            return;
        } else {
            // With no saved city, the first launch ends silently. Later launches report an empty
            // name with coordinates 0,0, so the listener still gets an answer.
            if (!resolved && prefs.preferences.getBoolean("FirstTimeLaunch", true)) {
                dismissDialog();
                prefs.markFirstLaunchDone();
            } else {
                resultCallback.onConfirmation("", 0, 0);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        saveCurrentLocation();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Suspension and failure both reconnect at once, and a successful connection resumes the
        // flow in onConnected.
        locationClient.connect();
    }

    @Override
    public void onCityResolved(String result, double latitude, double longitude) {
        // A result is rejected when the name is null or empty, or when either coordinate is
        // exactly 0 or -2. The saved city is used instead.
        if (result == null || result.equals("") || latitude == 0
                || longitude == 0 || latitude == -2 || longitude == -2) {
            useManualCity();
        } else {
            if (!result.equals("")) {
                prefs.markFirstLaunchDone();
                cityChosen = true;

                // Compares with the saved city. For example, "Cairo" against a saved "Giza"
                // reports a mismatch, while against an empty saved name it reports a confirmation.
                String previousLoc = prefs.getCityDetails().get("CityName");

                if (!previousLoc.isEmpty() && !result.equals(previousLoc)) {
                    resultCallback.onCityMismatch(result, previousLoc, latitude, longitude);
                } else {
                    resultCallback.onConfirmation(result, latitude, longitude);
                }
            }
        }
    }

    @Override
    public void onConfirmation(String result, double latitude, double longitude) {
        // A null result is ignored, and an empty one falls back to the saved city. Any other name
        // marks the first launch done and is passed on to resultCallback.
        if (result != null) {
            if (result.equals("")) {
                useManualCity();
            } else {
                if (result.equals(""))
                    return;

                prefs.markFirstLaunchDone();
                cityChosen = true;
                resultCallback.onConfirmation(result, latitude, longitude);
            }
        }
    }

    public void onCityMismatch(String gps, String manual, double latitude, double longitude) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        locationClient.connect();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // All three checks must pass. No active network gives null and so false.
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }
}
