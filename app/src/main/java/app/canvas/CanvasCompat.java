package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

    /**
     * Returns the save count to pass to restoreToCount(). Alpha is 0 to 255, and the layer is
     * clipped to the given bounds.
     */
    public static int saveLayerAlphaCompat(
            @NonNull Canvas canvas,
            float left,
            float top,
            float right,
            float bottom,
            int alpha) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and below, use the canvas.saveLayerAlpha signature that takes all the save flags.
            return canvas.saveLayerAlpha(
                    left,
                    top,
                    right,
                    bottom,
                    alpha,
                    Canvas.ALL_SAVE_FLAG);
        }
        // Just call canvas.saveLayerAlpha with relevant clipping bounds.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
