/*
 * Launcher screen that creates billingClient on start and hands off to Activity1 on a timer.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.mivirio.qiblacompass.finddirection.R;

import app.ads.SplashBillingListener;

/**
 * The launcher screen: starts the billing client and opens Activity1 after two seconds.
 */
public class splash_activity extends AppCompatActivity {
    public e3.j_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        billingClient = new e3.j_2(this, new SplashBillingListener(this));
        // The handler posts to the main looper, so the hand-off runs on the UI thread. finish
        // removes the splash, so back from Activity1 does not return to it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, Activity1.class));
            finish();
        }, 2000);
    }
}
