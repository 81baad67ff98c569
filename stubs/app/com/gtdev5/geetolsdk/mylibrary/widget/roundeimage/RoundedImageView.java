// Stand-in for the geetolsdk library (not served): an ImageView drawn with rounded corners.
package com.gtdev5.geetolsdk.mylibrary.widget.roundeimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Clips the image to a rounded rectangle: app:riv_corner_radius (default 8dp), or an oval with
 * app:riv_oval="true".
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        int radiusAttr = context.getResources().getIdentifier("riv_corner_radius", "attr", context.getPackageName());
        int ovalAttr = context.getResources().getIdentifier("riv_oval", "attr", context.getPackageName());
        if (attrs != null && radiusAttr != 0 && ovalAttr != 0) {
            boolean radiusFirst = radiusAttr < ovalAttr; // obtainStyledAttributes wants the ids in order
            TypedArray a = context.obtainStyledAttributes(attrs,
                    radiusFirst ? new int[]{radiusAttr, ovalAttr} : new int[]{ovalAttr, radiusAttr});
            radius = a.getDimension(radiusFirst ? 0 : 1, radius);
            oval = a.getBoolean(radiusFirst ? 1 : 0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (oval) clip.addOval(bounds, Path.Direction.CW);
        else clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
