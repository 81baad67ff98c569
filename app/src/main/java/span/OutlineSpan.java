/*
 * Draws only the outline of the covered text with a stroke paint copied from the text paint. The
 * copy gets the set stroke width and color, so the shared paint is left unchanged, and nothing is
 * filled here. The width comes from the base measure.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc   : 描边效果 Span
 * </pre>
 */
public class OutlineSpan extends BaseTextSpan {

    private int strokeWidth;
    private int strokeColor;

    /**
     * One paint reused on every draw, refreshed from the text paint each time.
     */
    private final Paint strokePaint = new Paint();

    @Override
    public void drawContent(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence charSequence, int start, int end, float left, int top, int baseline, int bottom) {
        // Copies typeface, size and the other settings, then switches to stroke style with the set
        // width and color.
        strokePaint.set(paint);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);

        // Only the stroke is drawn, at the same left and baseline as normal text.
        canvas.drawText(charSequence, start, end, left, baseline, strokePaint);
    }

    @Override
    public float measureContent(@NonNull Paint paint, @Nullable Paint.FontMetricsInt fontMetricsInt, CharSequence charSequence, int start, int end) {
        // Same width as the plain text; the stroke's extra width is not added.
        return super.measureContent(paint, fontMetricsInt, charSequence, start, end);
    }

    public OutlineSpan setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * Width in pixels; the default 0 means a hairline stroke.
     */
    public OutlineSpan setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
