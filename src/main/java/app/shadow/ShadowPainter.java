/*
 * Holds paints and colors for drawing a shadow that fades from a base color. setBaseColor derives
 * three alpha levels of that color, 68, 20 and 0 out of 255, and gives the stroke paint the
 * strongest; the constructor starts from black. The static arrays pair three ring colors with
 * stops 0, .5 and 1, and four shadow colors with stops 0, 0, .5 and 1.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public static final int[] ringColors = new int[3];
    public static final float[] ringStops = new float[]{0f, .5f, 1f};

    public static final int[] shadowColors = new int[4];
    public static final float[] shadowStops = new float[]{0f, 0f, .5f, 1f};

    public final Path path = new Path();
    public Paint clearPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint blurPaint;
    public final Paint copyPaint;

    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPainter() {
        // This call is safe before blurPaint is assigned, because it touches only strokePaint,
        // which its field initializer has already created.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's dither flag and fill style at construction; later changes to
        // blurPaint do not carry over.
        copyPaint = new Paint(blurPaint);
    }

    public final void setBaseColor(int baseColor) {
        startColor = ColorUtils.setAlphaComponent(baseColor, 68);
        midColor = ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = ColorUtils.setAlphaComponent(baseColor, 0);
        strokePaint.setColor(startColor);
    }
}
