/*
 * Shows a map with the user's position, the Kaaba and a geodesic line between them, and turns the
 * map's bearing to follow the device heading. onCreate sets up the context, preferences, sensors
 * and a location broadcast receiver; onCreateView needs that context to wire the buttons and
 * request the map. onMapReady then draws the markers and line and starts the first camera move.
 * Heading updates arrive through onOrientationChanged from an OrientationTracker registered in
 * onResume, and they are ignored while cameraBusy marks a running camera animation. The location
 * receiver loads the map again once real coordinates replace a placeholder.
 */
package app.qibla;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;

import location.Coordinates;
import prefs.PrefsHelper;
import sensor.OrientationListener;
import sensor.OrientationTracker;

public class QiblaMapFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener, OrientationListener {

    public GoogleMap googleMap;

    public static final int RESULT_NONE = 0;

    public TextView distanceText;
    /**
     * Copied from Coordinates in onMapReady and LocationReceiver; isPlaceholder decides whether
     * they hold a real position.
     */
    public double userLat, userLng;
    public ImageView mapTypeButton, qiblaLocButton, currentLocButton;

    public Context context;
    public LocationReceiver locationReceiver;
    public PrefsHelper preferences;

    public SensorManager sensorManager;
    public LinearLayout locationErrorLayout;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public OrientationTracker orientationListener;
    /**
     * Both stay null until onMapReady runs; LocationReceiver also refreshes userLatLng.
     */
    public LatLng qiblaLatLng;
    public LatLng userLatLng;
    /**
     * zoomDefault is used when the camera frames the user and zoomFar when it frames the Kaaba, as
     * toggleQiblaView picks.
     */
    public int zoomDefault = 15;
    public int zoomFar = 3;
    public int lineWidth = 7;
    /**
     * Smallest bearing change, in degrees, that onOrientationChanged applies, so small sensor
     * fluctuations don't move the camera.
     */
    public double rotationThreshold = 1.5;
    public double kaabaLat = 21.42251;
    public double kaabaLng = 39.82616;
    /**
     * False means the next toggleQiblaView zooms out to the Kaaba; true means it returns to the
     * user.
     */
    public boolean zoomedOut = false;
    /**
     * Step in the three-state map type cycle run by mapTypeClickListener; onMapReady sets the
     * normal type without resetting this index.
     */
    public int mapTypeIndex = 0;
    /**
     * Set by animateCamera and cleared in CameraAnimator.onFinish or onCancel. While it is true,
     * onOrientationChanged does nothing.
     */
    public boolean cameraBusy = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        View view = inflater.inflate(R.layout.fragment_qibla_map, container, false);

        distanceText = (TextView) (view.findViewById(R.id.ttv_dstance_qibla_map));
        mapTypeButton = (ImageView) (view.findViewById(R.id.btn_change_view));
        qiblaLocButton = (ImageView) (view.findViewById(R.id.iiv_map_qibla_loc));
        currentLocButton = (ImageView) (view.findViewById(R.id.iiv_map_qibla_current_loc));
        locationErrorLayout = (LinearLayout) (view
                .findViewById(R.id.layout_lcation_eror));

        // Stays hidden until onResume finds both location providers turned off.
        locationErrorLayout.setVisibility(View.GONE);
        locationErrorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the system location settings and sets QiblaScreen.locationCheckDelay to
                // 4000.
                startActivity(new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                QiblaScreen.locationCheckDelay = 4000;
            }
        });

        currentLocButton.setOnClickListener(this);
        qiblaLocButton.setOnClickListener(this);
        mapTypeButton.setOnClickListener(mapTypeClickListener);

        // context is set in onCreate, which the fragment lifecycle runs before onCreateView.
        distanceText.setTypeface(((MyApplication) context.getApplicationContext())
                .robotoRegular);

        // getMapAsync reports back through onMapReady. frame_qibla is in this fragment's view, so
        // the child manager holds the map, and after recreation the restored map is reused.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.frame_qibla);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_qibla, mapFragment).commit();
        }

        mapFragment.getMapAsync(this);

        return view;
    }

    /**
     * Registered in onCreate for "compass_location_receiver" and unregistered in onDestroy. It
     * refreshes the stored user position from Coordinates.
     */
    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            try {
                // The map was drawn with a placeholder while no valid location was known
                boolean placeholder = isPlaceholder(userLat, userLng);
                // The Coordinates values are turned into strings and parsed back. A failed parse
                // is caught below, and any field not yet assigned keeps its old value.
                userLat = Double.parseDouble(String.valueOf(Coordinates.latitude));
                userLng = Double.parseDouble(String.valueOf(Coordinates.longitude));
                userLatLng = new LatLng(userLat, userLng);


                // Reload the map once a valid location replaces the placeholder
                if (placeholder && !isPlaceholder(userLat, userLng)) {
                    // For example, going from (0.0, 0.0) to (24.7, 46.7) adds a fresh map that
                    // redraws the markers and line, while going from (24.7, 46.7) to (24.8, 46.6)
                    // does not.
                    SupportMapFragment mapFragment = new SupportMapFragment();
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.frame_qibla, mapFragment).commit();

                    // The new onMapReady calls toggleQiblaView again, which flips zoomedOut, so
                    // the camera goes to the target that the previous toggle did not use.
                    mapFragment.getMapAsync(QiblaMapFragment.this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** 0.0 and -2.0 in either coordinate stand for a position not yet known. */
    public static boolean isPlaceholder(double lat, double lng) {
        // One matching coordinate is enough: (21.4, 0.0) counts as a placeholder.
        return lat == 0.0 || lat == -2.0 || lng == 0.0 || lng == -2.0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops heading updates while the fragment is paused; onResume registers them again.
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decide if there is a sensor available.
        if (accelerometer != null || magnetometer != null) {
            // A heading needs both sensors. With only one present, nothing is registered and the
            // location check below is skipped as well.
            if (accelerometer != null && magnetometer != null) {

                // Clears any earlier registration before both sensors are added again.
                sensorManager.unregisterListener(orientationListener);
                sensorManager.registerListener(orientationListener, accelerometer,
                        SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(orientationListener, magnetometer,
                        SensorManager.SENSOR_DELAY_GAME);

                LocationManager lm = (LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);

                boolean isGpsEnabled = lm
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = lm
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // The error banner appears only when both the GPS and network providers are off;
                // either one enabled hides it.
                if (!isGpsEnabled && !isNetworkEnabled) {
                    locationErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    locationErrorLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onOrientationChanged(float[] values) {
        if (!cameraBusy) {
            // values holds the rotation matrix; orientation[0] is the azimuth in radians
            float orientation[] = new float[3];

            SensorManager.getOrientation(values, orientation);

            // Converts radians to whole degrees: an azimuth of 1.5708 gives 90.
            float degrees = (float) Math.round(orientation[0] * 360.0 / (2 * 3.14159f));
            if (googleMap != null) {
                CameraPosition prevCameraPosition = googleMap.getCameraPosition();
                // Copies the current target, zoom and tilt, so only the bearing changes.
                CameraPosition cameraPosition = new CameraPosition.Builder(prevCameraPosition)
                        .target(new LatLng(prevCameraPosition.target.latitude,
                                prevCameraPosition.target.longitude))
                        .zoom(prevCameraPosition.zoom).tilt(prevCameraPosition.tilt)
                        .bearing(degrees).build();

                // Max diff.
                if (cameraPosition.bearing
                        - prevCameraPosition.bearing > rotationThreshold
                        || cameraPosition.bearing -
                        prevCameraPosition.bearing < -rotationThreshold) {
                    // Moves the camera instantly, but only when the new bearing differs from the
                    // current one by more than rotationThreshold. Going from 10.0 to 11.0 is
                    // skipped; going from 10.0 to 12.0 is applied.
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // onOrientationChanged and mapTypeClickListener skip their work until this field is set.
        googleMap = map;

        // The built-in compass is turned off because the map's bearing already follows the device
        // heading.
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Shows the same icon that mapTypeClickListener uses for the normal type.
        mapTypeButton.setImageResource(R.drawable.icon_map_img_3);
        userLat = Double.parseDouble(String.valueOf(Coordinates.latitude));
        userLng = Double.parseDouble(String.valueOf(Coordinates.longitude));
        userLatLng = new LatLng(userLat, userLng);


        // The distance is read as a stored string and shown unchanged; with nothing stored, the
        // text ends in just " KM".
        String Distance = preferences.sharedPreferences.getString("distance", "");
        distanceText.setText(getResources().getString(R.string.distance_from_qibla) + " " + Distance + " KM");

        qiblaLatLng = new LatLng(kaabaLat, kaabaLng);
        // The 0.5, 0.5 anchor centres each marker icon on its point.
        googleMap.addMarker(new MarkerOptions()
                .position(userLatLng)
                .title("Your Location")
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mrkr_blu)));

        googleMap.addMarker(new MarkerOptions()
                .position(qiblaLatLng)
                .title("Qibla")
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mrkr_kaba_maap)));

        // geodesic(true) follows the shortest path over the globe, so the line curves on the flat
        // map.
        googleMap.addPolyline(new PolylineOptions()
                .geodesic(true)
                .width(lineWidth)
                .add(new LatLng(userLat, userLng))
                .add(new LatLng(kaabaLat, kaabaLng)));

        // On the first call zoomedOut is false, so the camera flies out to the Kaaba at zoomFar.
        toggleQiblaView();
    }

    public View.OnClickListener mapTypeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Until onMapReady there is no map to change.
            if (googleMap == null) {
                return;
            }

            // Index 0 switches to satellite, 1 to normal, and 2 to hybrid, which then resets the
            // index to 0.
            if (mapTypeIndex == 0) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mapTypeButton.setImageResource(R.drawable.icon_map_img_2);
                mapTypeIndex++;
            } else if (mapTypeIndex == 1) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mapTypeButton.setImageResource(R.drawable.icon_map_img_3);
                mapTypeIndex++;
            } else {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                mapTypeButton.setImageResource(R.drawable.icon_map_img_1);
                mapTypeIndex = 0;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the whole lifetime of the fragment; onCreateView, onResume and onDestroy all
        // use it.
        context = requireContext();

        preferences = new PrefsHelper(context);

        // The tracker reports back through this fragment's onOrientationChanged.
        orientationListener = new OrientationTracker(this);

        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        locationReceiver = new LocationReceiver();
        // Registered here and removed only in onDestroy, so broadcasts still arrive while the
        // fragment is paused.
        context.registerReceiver(
                locationReceiver,
                new IntentFilter(
                        "compass_location_receiver"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(locationReceiver);
    }

    public void animateCamera(float zoom, LatLng loc) {
        // The posted animation runs later on this thread's looper, so cameraBusy and the hidden
        // buttons are already set when CameraAnimator starts; its callback undoes all three.
        new Handler().post(new CameraAnimator(QiblaMapFragment.this, loc, zoom));

        cameraBusy = true;
        qiblaLocButton.setVisibility(View.GONE);
        currentLocButton.setVisibility(View.GONE);
    }

    public void toggleQiblaView() {
        float customZoomLevel;
        LatLng loc;

        // Targets alternate: the first call goes to qiblaLatLng at zoomFar (3), the next one to
        // userLatLng at zoomDefault (15).
        if (!zoomedOut) {
            zoomedOut = true;
            customZoomLevel = zoomFar;

            loc = qiblaLatLng;
        } else {
            zoomedOut = false;
            customZoomLevel = zoomDefault;

            loc = userLatLng;
        }

        animateCamera(customZoomLevel, loc);
        cameraBusy = true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iiv_map_qibla_loc:
                toggleQiblaView();
                break;

            case R.id.iiv_map_qibla_current_loc:
                // Recentres on the user at zoomDefault without changing zoomedOut, so the next
                // Qibla button press still follows the toggle state.
                animateCamera(zoomDefault, userLatLng);
            default:
                break;
        }

    }

}
