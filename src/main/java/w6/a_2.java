package w6;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mivirio.qiblacompass.finddirection.R;

/**
 * Helpers that wrap a context with the overlay from materialThemeOverlay, then reapply the view
 * theme on top of it.
 */
public final class a_2 {
    /**
     * Index 0 is the platform theme attribute and index 1 the app's; the lookup below gives index
     * 0 precedence.
     */
    public static final int[] a = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] b = new int[]{R.attr.materialThemeOverlay};

    /**
     * Wraps the given context with a {@link ContextThemeWrapper} created from the {@link
     * R.attr#materialThemeOverlay} attribute value obtained from the given attrs, returning the base
     * context if no overlay needs to be applied.
     */
    public static Context a(Context context, AttributeSet attrs, int defStyleAttr,
                                               int defStyleRes) {
        TypedArray overlayArray =
                context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay was set, and the original context is then returned
        // unchanged.
        int materialThemeOverlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();

        // Skips wrapping when the context is already a ContextThemeWrapper whose a equals this
        // overlay id, so repeated calls do not stack wrappers.
        boolean wrapContext =
                !(context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).a == materialThemeOverlayId);

        if (materialThemeOverlayId != 0 && wrapContext) {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, materialThemeOverlayId);

            // Apply the View theme so View attributes from the theme are obtained too.
            TypedArray t = context.obtainStyledAttributes(attrs, a);
            int viewTheme = t.getResourceId(0, 0);
            int appTheme = t.getResourceId(1, 0);
            t.recycle();

            if (viewTheme == 0) {
                viewTheme = appTheme;
            }

            if (viewTheme != 0) {
                // With force set to true, the view theme overrides values the overlay already set.
                overlayContext.getTheme().applyStyle(viewTheme, true);
            }

            return overlayContext;
        }

        return context;
    }
}
