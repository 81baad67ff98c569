/*
 * Provides static color helpers for alpha scaling, compositing and resolving theme color
 * attributes. blendAttrColors ties them together: it resolves two attributes from a view, scales
 * the overlay's alpha by an opacity, and composites the result over the backdrop. resolveColorAttr
 * returns a fallback when the attribute does not resolve, while the OrThrow variants do not fall
 * back.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {

    @ColorInt
    public static int compositeOver(
            @ColorInt int backdrop, @ColorInt int overlay) {
        // compositeColors takes the foreground first, so the arguments are swapped here to keep
        // the backdrop as the bottom layer.
        return ColorUtils.compositeColors(overlay, backdrop);
    }

    @ColorInt
    public static int scaleAlpha(@ColorInt int color,
                                 @IntRange(from = 0, to = 0xFF) int alpha) {
        // Multiplying before dividing keeps integer precision: a target alpha of 128 on a color
        // with alpha 128 gives 128*128/255 = 64, not 0.
        return ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 0xFF);
    }

    @ColorInt
    public static int blendWithOpacity(@ColorInt int backdrop, @ColorInt int overlay,
                                @FloatRange(from = 0, to = 1) float opacity) {
        // For example, an overlay alpha of 255 at opacity 0.5 gives round(127.5) = 128.
        int alphaBlended = Math.round(Color.alpha(overlay) * opacity);
        int opaqueOverlay = ColorUtils.setAlphaComponent(overlay, alphaBlended);
        return compositeOver(backdrop, opaqueOverlay);
    }

    @ColorInt
    public static int resolveColorAttr(@NonNull Context context, @AttrRes int colorAttributeResId,
                                       @ColorInt int fallback) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttributeResId);
        if (value != null) {
            return value.data;
        }
        return fallback;
    }

    @ColorInt
    public static int resolveColorAttrOrThrow(
            Context context, @AttrRes int colorAttributeResId, String description) {
        return MaterialAttributes.resolveOrThrow(context,  colorAttributeResId, description);

    }

    @ColorInt
    public static int resolveViewColorAttr(@NonNull View view, @AttrRes int colorAttributeResId) {
        return MaterialAttributes.resolveOrThrow(view,  colorAttributeResId);
    }

    public static boolean isLightColor(@ColorInt int color) {
        // Fully transparent black is reported as not light, and the luminance must be strictly
        // above 0.5.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }


    @ColorInt
    public static int resolveColorAttrFromView(@NonNull View view, @AttrRes int colorAttributeResId,
                                       @ColorInt int fallback) {
        return resolveColorAttr(view.getContext(), colorAttributeResId, fallback);
    }

    @ColorInt
    public static int blendAttrColors(@NonNull View view, @AttrRes int colorAttributeResBackdrop,
                                      @AttrRes int colorAttributeResOverlay,
                                      @FloatRange(from = 0, to = 1) float opacity) {
        // Both attributes go through resolveOrThrow, so a missing attribute throws instead of
        // falling back. The overlay is resolved first.
        int colorOverlay = resolveViewColorAttr(view, colorAttributeResOverlay);
        int colorBackdrop = resolveViewColorAttr(view, colorAttributeResBackdrop);
        return blendWithOpacity(colorBackdrop, colorOverlay, opacity);
    }


}
