/*
 * Shows the activity_more_app layout and replaces the usual back handling with a rating prompt.
 * LocationFinderTest also builds it as a host activity.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mivirio.qiblacompass.finddirection.R;

import app.ads.ExitClickListener;
import app.ads.MarketLinkClickListener;

/**
 * A plain screen; back asks for a rating (Rate opens the market link, Exit ends the process).
 */
public class MoreAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mMessage = "We value your feedback. Would you please take a moment to rate us before you go?";
        builder.setPositiveButton("Rate", new MarketLinkClickListener(this));
        builder.setNegativeButton("Exit", new ExitClickListener(this));
        builder.create().show();
    }
}
