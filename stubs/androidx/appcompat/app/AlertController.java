/*
 * Keeps only a few of the real AlertParams fields.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for the AppCompat AlertController: only its AlertParams, the values a builder collects.
 */
public final class AlertController {
    public static final class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
    }
}
