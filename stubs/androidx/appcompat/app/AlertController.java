package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for the AppCompat AlertController: only its AlertParams, the values a builder collects.
 */
public final class AlertController {
    public static final class AlertParams {
        public CharSequence d;
        public CharSequence f;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean k = true;
        public DialogInterface.OnCancelListener l;
        public DialogInterface.OnKeyListener m;
    }
}
