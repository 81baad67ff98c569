/*
 * Base text replacement span that leaves drawing to a subclass and measures the covered text with
 * the paint. getSize runs first in layout: it caches the measured width, copies the paint's font
 * metrics into the line metrics and returns the width truncated to an int. draw later forces the
 * paint to full opacity, calls the subclass's drawContent, which can read the cached width, and
 * then restores the original alpha.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseTextSpan extends ReplacementSpan {

    /**
     * Set only by getSize; it stays 0 if draw runs before any measure.
     */
    private float measuredWidth;

    public float getMeasuredWidth() {
        return measuredWidth;
    }

    public abstract void drawContent(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence charSequence,
                                     @IntRange(from = 0) int start, @IntRange(from = 0) int end, float left, int top, int baseline, int bottom);

    /**
     * Defaults to the plain advance of the chars from start to end; subclasses can override this
     * for a different width.
     */
    public float measureContent(@NonNull Paint paint, @Nullable Paint.FontMetricsInt fontMetricsInt, CharSequence charSequence,
                                @IntRange(from = 0) int start, @IntRange(from = 0) int end) {
        return paint.measureText(charSequence, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float left, int top, int baseline, int bottom, @NonNull Paint paint) {
        // Full opacity is forced while drawing so a faded paint, say alpha 128, still gives solid
        // content, and the old alpha is put back afterwards because the paint is shared.
        int originalAlpha = paint.getAlpha();
        if (originalAlpha != 255) {
            paint.setAlpha(255);
        }

        drawContent(canvas, paint, charSequence, start, end, left, top, baseline, bottom);

        paint.setAlpha(originalAlpha);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // Stored so drawContent can size effects, such as a gradient, to the same width reported
        // to layout.
        measuredWidth = measureContent(paint, fontMetricsInt, charSequence, start, end);

        // Copying the paint's metrics keeps the line height equal to the text's own, so the span
        // neither grows nor shrinks the line.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        if (fontMetricsInt != null) {
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }
        // Fraction dropped: 37.8 becomes 37.
        return (int) measuredWidth;
    }
}
