package com.fensazo.dubtts.readpackge.utils

import android.content.Context

object DensityUtils {
    /** dp to pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dp2px(context, dp)
}
