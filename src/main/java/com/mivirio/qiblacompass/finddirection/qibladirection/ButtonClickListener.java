/*
 * Click handler set on CompassActivity's btn view; its body is empty, so a click has no effect.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.view.View;

@SuppressWarnings("all")
public final class ButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
