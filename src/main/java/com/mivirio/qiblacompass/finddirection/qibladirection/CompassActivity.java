/*
 * Hosts the Qibla compass and map screen. On create it copies a location from LocationTracker into
 * the static Coordinates, or offers GPS settings when no location can be had. It then creates a
 * billing client and adds a QiblaMapFragment and a CompassFragment into two frames. Only one frame
 * is visible at a time: showingMap, seeded from the "show_map" intent extra, records which one,
 * and tapping the qibla layout swaps them. Switching to the map needs an active network and a
 * non-empty currentLocation snapshot. onDestroy stops the tracker's location updates.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;

import com.google.android.gms.ads.AdView;
import com.mivirio.qiblacompass.finddirection.R;

import fragments.CompassFragment;
import app.qibla.QiblaMapFragment;

import app.ads.CompassBillingListener;
import app.ads.DialogCancelListener;
import app.ads.LocationSettingsClickListener;
import app.ads.LocationTracker;

import location.Coordinates;

import util.ToastUtils;

@SuppressWarnings("all")
public class CompassActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used again in onDestroy to unregister from its LocationManager, so
     * it is non-null for the whole life of the screen.
     */
    public LocationTracker gpsTracker;
    public String currentLocation;

    public e3.j_2 billingClient;
    public FrameLayout mapFrame, compassFrame;
    public ImageView viewToggleButton;
    /**
     * True while the map frame is visible and the compass frame is gone. The toggle listener flips
     * it together with both frames' visibility.
     */
    public boolean showingMap = false;
    public static final int INITIAL_INDEX = 0;
    public AdView adView;
    public BackStackRecord fragmentTransaction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaaba);


        gpsTracker = new LocationTracker(CompassActivity.this);
        LocationTracker locationTrack = gpsTracker;
        // When no location can be obtained, Coordinates keep whatever values they already hold and
        // the user is asked to open GPS settings instead.
        if (locationTrack.canGetLocation) {
            // lastLocation can be null even when canGetLocation is true; the tracker's own
            // latitude field is then used unchanged.
            if (locationTrack.lastLocation != null) {
                locationTrack.latitude = locationTrack.lastLocation.getLatitude();
            }
            Coordinates.latitude = locationTrack.latitude;
            locationTrack = gpsTracker;
            // Longitude follows the same rule as latitude: it is taken from lastLocation when
            // present, and otherwise the tracker's stored value is kept.
            if (locationTrack.lastLocation != null) {
                locationTrack.longitude = locationTrack.lastLocation.getLongitude();

            }
            Coordinates.longitude = locationTrack.longitude;
        } else {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(locationTrack.context);
            dialogBuilder.P.mTitle = "GPS is settings";
            dialogBuilder.P.mMessage = "GPS is not enabled. Do you want to go to settings menu?";
            // The Settings button gets the tracker itself, so its listener works on the same
            // tracker whose context built this dialog.
            dialogBuilder.setPositiveButton("Settings", new LocationSettingsClickListener(locationTrack));
            dialogBuilder.setNegativeButton("Cancel", new DialogCancelListener());
            dialogBuilder.create().show();
        }


        // When this check returns false the user only gets a long toast; the billing client below
        // is created either way.
        if (!e3.j_2.g(this)) {
            Toast.makeText(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
        }

        billingClient = new e3.j_2(this, new CompassBillingListener(this));
        Button btn = findViewById(R.id.btn);
        btn.setOnClickListener(new ButtonClickListener());
        SharedPreferences pref = getSharedPreferences("LocationPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        // A snapshot of Coordinates taken after the location block above. Later location changes
        // do not update it. It stays empty while Coordinates hold no fix (0.0).
        currentLocation = Coordinates.latitude == 0.0 ? "" : String.valueOf(Coordinates.latitude);
        String currentLongitude = String.valueOf(Coordinates.longitude);

        mapFrame = findViewById(R.id.fframe_mmap);
        compassFrame = findViewById(R.id.fram_cmpss);
        viewToggleButton = findViewById(R.id.btn_compass_view_navigation);

        // Get initial view preference from intent
        showingMap = getIntent().getBooleanExtra("show_map", false);
        // The toggle icon chosen here is set again by the block at the end of onCreate, which
        // therefore decides the icon finally shown.
        if (showingMap) {
            compassFrame.setVisibility(View.GONE);
            mapFrame.setVisibility(View.VISIBLE);
            viewToggleButton.setImageResource(R.drawable.icon_cmpss_mapview);
        } else {
            compassFrame.setVisibility(View.VISIBLE);
            mapFrame.setVisibility(View.GONE);
            viewToggleButton.setImageResource(R.drawable.icon_cmpss_compassview);
        }
        LinearLayout btnback = findViewById(R.id.toolbar_btnBack);
        btnback.setOnClickListener(v -> onBackPressed());

        RelativeLayout layoutImageQibla = findViewById(R.id.layout_image_qibla);
        layoutImageQibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is shown only when both checks pass. Returning early leaves showingMap
                // false and the compass visible, while going back to the compass needs no check.
                // Example: with Coordinates.latitude at 0.0 the snapshot is "", so a tap while
                // online shows the location toast and changes nothing.
                if (!showingMap) {
                    if (!isNetworkAvailable()) {
                        ToastUtils.show(500, CompassActivity.this, getString(R.string.toast_network_error));
                        return;
                    }

                    // currentLocation was fixed in onCreate, so a location fix that arrives later
                    // does not unlock the map until the activity is created again.
                    if (currentLocation.isEmpty()) {
                        ToastUtils.show(800, CompassActivity.this, getString(R.string.toast_location_error));
                        return;
                    }
                    compassFrame.setVisibility(View.GONE);
                    mapFrame.setVisibility(View.VISIBLE);
                    showingMap = true;
                    viewToggleButton.setImageResource(R.drawable.icon_cmpss_compassview);
                } else {
                    compassFrame.setVisibility(View.VISIBLE);
                    mapFrame.setVisibility(View.GONE);
                    showingMap = false;
                    viewToggleButton.setImageResource(R.drawable.icon_cmpss_mapview);
                }
            }
        });
        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores the ones it already holds, and adding again would stack duplicates in each
        // frame.
        if (savedInstanceState == null) {
            QiblaMapFragment qiblaMapFragment = new QiblaMapFragment();
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            fragmentTransaction.doAddOp(R.id.fframe_mmap, qiblaMapFragment, null, 1);
            fragmentTransaction.commit();


            CompassFragment compassFragment = new CompassFragment();
            // Each fragment gets its own transaction and commit, one for the map frame and one for
            // the compass frame.
            fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
            fragmentTransaction.doAddOp(R.id.fram_cmpss, compassFragment, null, 1);
            fragmentTransaction.commit();

        }

        // Runs after the fragments are queued. For the map case it reapplies the frame visibility;
        // in both cases it sets the final toggle icon.
        if (showingMap) {
            compassFrame.setVisibility(View.GONE);
            mapFrame.setVisibility(View.VISIBLE);

            viewToggleButton.setImageResource(R.drawable.icon_cmpss_compassview);
        } else {

            viewToggleButton.setImageResource(R.drawable.icon_cmpss_mapview);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The tracker registered for location updates in onCreate; they stop with this screen.
        gpsTracker.locationManager.removeUpdates(gpsTracker);
    }

    // Handle the toolbar home button as back navigation
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only when an active network exists and reports both connected and available. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }
}
