package androidx.appcompat.view;

import android.content.Context;

/**
 * Stand-in for the AppCompat ContextThemeWrapper; a is the theme resource id.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public final int a;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
