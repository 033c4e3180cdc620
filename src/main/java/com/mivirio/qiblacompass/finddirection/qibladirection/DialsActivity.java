/*
 * Shows the dial layout and keeps a retry task, refreshTask, that runs through the activity's own
 * Handler. While no network is available, the task raises retryDelayMs to maxRetryDelayMs and
 * reposts itself. It therefore polls every 10 seconds until connectivity returns. Dial rows call
 * onDialRow with their view, whose tag carries a row index.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivirio.qiblacompass.finddirection.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("all")
public class DialsActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    public final Handler handler = new Handler();
    /**
     * Starting delay of 3000 ms. The offline branch overwrites it with maxRetryDelayMs and nothing
     * lowers it again, so after the first offline pass every retry waits 10000 ms.
     */
    public int retryDelayMs = 3000;
    public int maxRetryDelayMs = 10000;
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Log.v("Ads", "Recall");
            if (!isNetworkAvailable()) {
                retryDelayMs = maxRetryDelayMs;
                // Removing pending runs before posting keeps at most one copy of the task queued,
                // even if it had already been scheduled.
                handler.removeCallbacks(refreshTask);
                // Retry after the delay until the network is back
                handler.postDelayed(refreshTask, retryDelayMs);
            } else {
                HashSet idSet = new HashSet<>();
                new Bundle();
                HashMap extrasMap = new HashMap<>();
                HashSet testDeviceIds = new HashSet<>();
                new Bundle();
                HashSet extraIds = new HashSet<>();
                new ArrayList<>();
                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                Collections.unmodifiableSet(idSet);
                Collections.unmodifiableMap(extrasMap);
                Collections.unmodifiableSet(testDeviceIds);
                Collections.unmodifiableSet(extraIds);
                throw null;
            }
        }
    };

    /**
     * Same rule as CompassActivity: false when there is no active network or it is not both
     * connected and available.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddial);

    }

    public void onDialRow(View v) {

        // The tag must be present and hold an integer string. A missing tag throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        int i = Integer.parseInt(v.getTag().toString());
        throw null;
    }
}
