/*
 * Combines several replacement spans over the same text range. Each span draws in list order at
 * the same position, so later ones land on top. The reported width is the widest of the members,
 * and draw-state and measure-state updates are passed on to each of them.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 复合类型 Span，支持多种 Span 同时生效
 * </pre>
 */
public class CompositeSpan extends ReplacementSpan {

    /**
     * Fixed-size list backed by the given array; order decides paint order.
     */
    private final List<ReplacementSpan> spans;
    private float maxWidth;

    public CompositeSpan(ReplacementSpan... chunks) {
        spans = Arrays.asList(chunks);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float left, int top, int baseline, int bottom, @NonNull Paint paint) {
        // Every span gets the same left and baseline, so they overlap rather than sit side by
        // side.
        for (ReplacementSpan span : spans) {
            span.draw(canvas, charSequence, start, end, left, top, baseline, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reset each call; widths of 40 and 52 give 52, not 92. The same metrics object is passed
        // to each span, so the last one to write it decides the line metrics.
        maxWidth = 0;
        for (ReplacementSpan span : spans) {
            int measuredWidth = span.getSize(paint, charSequence, start, end, fontMetricsInt);
            maxWidth = Math.max(maxWidth, measuredWidth);
        }
        return (int) maxWidth;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent is updated first, then each member in turn on the same paint, so later
        // members override earlier settings.
        super.updateDrawState(ds);
        for (ReplacementSpan span : spans) {
            span.updateDrawState(ds);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        super.updateMeasureState(p);
        for (ReplacementSpan span : spans) {
            span.updateMeasureState(p);
        }
    }
}
