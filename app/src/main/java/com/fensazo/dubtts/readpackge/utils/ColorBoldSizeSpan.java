/*
 * Text span that sets an absolute text size in dip, together with a fixed colour and optional fake
 * bold.
 */
package com.fensazo.dubtts.readpackge.utils;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

public class ColorBoldSizeSpan extends AbsoluteSizeSpan {
    private int color = 0;
    private boolean bold;
    public ColorBoldSizeSpan(int size, int color) {
        this(size, color, false);
    }

    public ColorBoldSizeSpan(int size, int color, boolean bold) {
        super(size, true);
        this.color = color;
        this.bold = bold;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Colour and bold are applied after the size in both the draw pass and the measure pass,
        // so the measured width includes the bolding and matches what is drawn.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setFakeBoldText(bold);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        super.updateMeasureState(paint);
        paint.setColor(color);
        paint.setFakeBoldText(bold);
    }
}
