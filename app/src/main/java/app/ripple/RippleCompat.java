/*
 * Sets a ripple's radius on any API level and builds a tint color filter from a drawable's current
 * state. From API 23 the radius goes through the public setter. Older releases reach the method by
 * reflection, and any reflection failure is turned into an IllegalStateException.
 */
package app.ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.reflect.InvocationTargetException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RippleCompat {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleRadius(@Nullable RippleDrawable rippleDrawable, int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rippleDrawable.setRadius(radius);
        } else {
            try {
                // This looks up a method declared on RippleDrawable by name, so it fails if that
                // release does not declare it.
                RippleDrawable.class
                        .getDeclaredMethod("setMaxRadius", int.class)
                        .invoke(rippleDrawable, radius);
            } catch (NoSuchMethodException
                    | InvocationTargetException
                    | IllegalAccessException exception) {
                throw new IllegalStateException("Couldn't set RippleDrawable radius", exception);
            }
        }
    }

    @Nullable
    public static PorterDuffColorFilter createTintFilter(
            @NonNull Drawable drawable,
            @Nullable ColorStateList tint,
            @Nullable PorterDuff.Mode tintMode) {
        // A filter is built only when both a tint and a mode are present. Otherwise null means no
        // tint.
        if (tint == null || tintMode == null) {
            return null;
        }
        // Transparent is used when no entry in the tint list matches the drawable's state.
        int tintColor = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(tintColor, tintMode);
    }
}
