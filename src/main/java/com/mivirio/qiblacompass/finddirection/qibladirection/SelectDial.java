/*
 * Shows the compass dial choices in a grid. The drawables in dialImages go to a DialAdapter, and
 * this activity acts as the adapter's DialListener. On create it initializes the Mobile Ads SDK,
 * builds an ad-request configuration, warns when the billing check fails and creates a billing
 * client. The banner AdView, when one is set, is paused, resumed and destroyed in step with the
 * activity.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import app.dial.DialAdapter;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c4.j2_2;
import c4.k2_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mivirio.qiblacompass.finddirection.R;

import e3.j_2;

import app.ads.SelectDialBillingListener;

@SuppressWarnings("all")
public class SelectDial extends AppCompatActivity implements DialAdapter.DialListener {


    public RecyclerView dialList;
    /**
     * Passed whole to DialAdapter, so this order and the length of 17 are exactly what the adapter
     * receives.
     */
    public Integer[] dialImages = new Integer[]{R.drawable.compass1, R.drawable.compass2, R.drawable.compass3, R.drawable.compass4, R.drawable.compass5, R.drawable.compass6, R.drawable.compass7, R.drawable.compass8, R.drawable.compass9, R.drawable.compass10, R.drawable.compass11, R.drawable.compass12, R.drawable.compass13, R.drawable.compass14, R.drawable.compass15, R.drawable.compass16, R.drawable.compass17};
    public LinearLayout backButton;
    public j_2 billingClient;
    public static final int INITIAL_INDEX = 0;
    public AdView adView;

    @Override
    public final void onDestroy() {
        // Each lifecycle hook null-checks adView, so these calls are skipped while no banner is
        // attached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the resumed state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_dials);

        MobileAds.initialize(this, new SelectDialAdsInitListener());

        dialList = findViewById(R.id.rvCompass);
        j2_2 configBuilder = new j2_2();
        configBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        new k2_2(configBuilder);


        // When this check returns false the user only gets a long toast; the billing client below
        // is still created.
        if (!j_2.g(this)) {
            Toast.makeText(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
        }
        billingClient = new j_2(this, new SelectDialBillingListener(this));
        backButton = findViewById(R.id.toolbar_btnBack);
        dialList.setLayoutManager(new GridLayoutManager());


        DialAdapter dialAdapter = new DialAdapter(dialImages, this, this);


        // The listener is set before setAdapter, so it is in place before the list binds any item.
        dialAdapter.listener = this;
        dialList.setAdapter(dialAdapter);

        // The toolbar back button behaves exactly like the system back action.
        backButton.setOnClickListener(v -> onBackPressed());

    }


}
