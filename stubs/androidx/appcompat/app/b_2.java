package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for the AppCompat AlertDialog under its short name; a_2 is its Builder.
 */
public final class b_2 {
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
