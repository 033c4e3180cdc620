/*
 * Click listener that dismisses the one Dialog it was built with; the premium dialog uses it on
 * its close icon.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
