package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the AppCompat AlertDialog: a framework AlertDialog. Builder fields: d title,
 * f message, k cancelable, l cancel listener, m key listener; c() positive, b() negative, a() create.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
        }

        public void b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            dialog.setCancelable(a.k);
            dialog.setOnCancelListener(a.l);
            dialog.setOnKeyListener(a.m);
            return dialog;
        }
    }
}
