/*
 * Extends the framework ContextThemeWrapper, unlike AppCompat's, which extends ContextWrapper.
 */
package androidx.appcompat.view;

import android.content.Context;

/**
 * Stand-in for the AppCompat ContextThemeWrapper.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
