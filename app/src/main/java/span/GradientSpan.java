/*
 * Draws text through a linear gradient shader built from the set colors and positions. Mode 1 runs
 * the gradient vertically from ascent to descent at the baseline; any other mode runs it
 * horizontally across the width measured in getSize. The shader repeats beyond its range and is
 * removed after drawing.
 */
package span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : 渐变效果 Span
 * </pre>
 */
public class GradientSpan extends BaseTextSpan {
    /**
     * Passed straight to LinearGradient, which needs at least two colors; positions may be null
     * for even spacing, or must match the colors in length.
     */
    private int[] colors;
    private float[] positions;
    private int gradientMode;

    @Override
    public void drawContent(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence charSequence, int start, int end, float left, int top, int baseline, int bottom) {
        // mode 1: vertical gradient over the text height; otherwise horizontal across the measured width
        paint.setShader((gradientMode == 1) ? new LinearGradient(0, baseline + paint.ascent(), 0, baseline + paint.descent(), colors, positions, Shader.TileMode.REPEAT) : new LinearGradient(left, 0, left + getMeasuredWidth(), 0, colors, positions, Shader.TileMode.REPEAT));
        // Text is filled with the gradient at the span's left and baseline.
        canvas.drawText(charSequence, start, end, left, baseline, paint);
        // The paint is shared with other text, so the shader must not stay on it.
        paint.setShader(null);
    }

    /**
     * Setters return this so calls can be chained; the array is stored as given.
     */
    public GradientSpan setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientSpan setPositions(float[] positions) {
        this.positions = positions;
        return this;
    }

    public GradientSpan setGradientMode(int gradientMode) {
        this.gradientMode = gradientMode;
        return this;
    }
}
