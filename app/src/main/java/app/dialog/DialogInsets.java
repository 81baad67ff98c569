/*
 * Works out the padding around an alert dialog's background and wraps a drawable in that padding.
 * getBackgroundInsets reads the four inset attributes from the dialog style, falling back to the
 * library's dimension resources. It then maps start and end onto left and right for the current
 * layout direction. The Rect it returns is meant to be passed to insetDrawable, which expects
 * physical left, top, right and bottom values.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogInsets {
    @NonNull
    public static Rect getBackgroundInsets(
            @NonNull Context context, @AttrRes int defStyleAttr, int defStyleRes) {
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context,
                null,
                R.styleable.MaterialAlertDialog,
                defStyleAttr,
                defStyleRes);
        // These defaults are used for any inset the style leaves unset.
        int defaultInsetStart =
                context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
        int defaultInsetTop =
                context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
        int defaultInsetEnd =
                context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end);
        int defaultInsetBottom =
                context
                        .getResources()
                        .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom);
        int insetStart =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart, defaultInsetStart);
        int insetTop =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop, defaultInsetTop);
        int insetEnd =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd, defaultInsetEnd);
        int insetBottom =
                a.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom, defaultInsetBottom);
        // All four values are read before recycling, because a TypedArray must not be read after
        // recycle.
        a.recycle();
        // Configuration.getLayoutDirection exists only from API 17. On older releases start always
        // stays on the left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
            // In right-to-left layouts start is the right edge, so the values swap. For example,
            // start 24 and end 8 give left 8 and right 24.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                int swapInsetStart = insetStart;
                insetStart = insetEnd;
                insetEnd = swapInsetStart;
            }
        }
        // Rect takes its values in the order left, top, right, bottom.
        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    @NonNull
    public static InsetDrawable insetDrawable(
            @Nullable Drawable drawable, @NonNull Rect insetRect) {
        // A null drawable is passed straight to InsetDrawable.
        return new InsetDrawable(
                drawable, insetRect.left, insetRect.top, insetRect.right, insetRect.bottom);
    }
}
