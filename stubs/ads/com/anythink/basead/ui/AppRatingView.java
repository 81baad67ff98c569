// Stand-in for the TopOn (com.anythink) ad SDK (not served): the dip-to-pixel helper of its rating view.
package com.anythink.basead.ui;

import android.content.Context;

public class AppRatingView {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
