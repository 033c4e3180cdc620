/*
 * Checks ThemeOverlay.wrap against attributes that name a materialThemeOverlay. The application
 * context is wrapped in a ContextThemeWrapper with that overlay style, and the view's
 * android:theme is applied over it. An already wrapped context comes back unchanged, and the
 * context itself comes back when no overlay attribute is given.
 */
package theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mivirio.qiblacompass.finddirection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    @Test
    public void wrapsInOverlayOnce() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material")
                .addAttribute(android.R.attr.theme, "@style/AppBaseTheme").build();
        Context wrapped = ThemeOverlay.wrap(app, attrs, 0, 0);
        assertEquals(android.R.style.Theme_Material, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(app, ((ContextThemeWrapper) wrapped).getBaseContext());
        TypedValue light = new TypedValue();
        wrapped.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
        assertTrue(light.data != 0); // the light view theme over the dark overlay

        // Passing the wrapped context again gives back the same object, so a second call adds no
        // second overlay.
        assertSame(wrapped, ThemeOverlay.wrap(wrapped, attrs, 0, 0));
        assertSame(app, ThemeOverlay.wrap(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
