package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner AdView: a blank view that loads nothing.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void loadAd(AdRequest request) {
    }
}
