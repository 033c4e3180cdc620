/*
 * Setting an opaque base colour keeps its RGB and gives the gradient alphas 0x44, 0x14 and 0x00,
 * and the stroke takes the start colour.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {
    @Test
    public void baseColourFades() {
        ShadowPainter painter = new ShadowPainter();
        painter.setBaseColor(0xFF336699);
        assertEquals(0x44336699, painter.startColor);
        assertEquals(0x14336699, painter.midColor);
        assertEquals(0x00336699, painter.endColor);
        assertEquals(0x44336699, painter.strokePaint.getColor());
    }
}
