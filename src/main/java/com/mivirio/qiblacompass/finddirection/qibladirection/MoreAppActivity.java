package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.os.Bundle;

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
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        builder.a.f = "We value your feedback. Would you please take a moment to rate us before you go?";
        builder.c("Rate", new MarketLinkClickListener(this));
        builder.b("Exit", new ExitClickListener(this));
        builder.a().show();
    }
}
