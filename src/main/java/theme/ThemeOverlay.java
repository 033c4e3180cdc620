package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mivirio.qiblacompass.finddirection.R;

/**
 * Helpers that wrap a context with the overlay from materialThemeOverlay, then reapply the view
 * theme on top of it.
 */
public final class ThemeOverlay {
    /**
     * Index 0 is the platform theme attribute and index 1 the app's; the lookup below gives index
     * 0 precedence.
     */
    public static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

    /**
     * Wraps the given context with a {@link ContextThemeWrapper} created from the {@link
     * R.attr#materialThemeOverlay} attribute value obtained from the given attrs, returning the base
     * context if no overlay needs to be applied.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr,
                                               int defStyleRes) {
        TypedArray overlayArray =
                context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay was set, and the original context is then returned
        // unchanged.
        int materialThemeOverlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();

        // Skips wrapping when the context is already a ContextThemeWrapper whose theme
        // resource id equals this overlay id, so repeated calls do not stack wrappers.
        boolean wrapContext =
                !(context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId);

        if (materialThemeOverlayId != 0 && wrapContext) {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, materialThemeOverlayId);

            // Apply the View theme so View attributes from the theme are obtained too.
            TypedArray t = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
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
