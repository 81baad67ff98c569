/*
 * createView builds the view and stores its click and close views in the single prepareInfo, so
 * getPrepareInfo holds them only once createView has run, and each call replaces them. setAdWidth
 * affects only views created after it.
 */
package com.qx.toponads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.api.ATNativePrepareInfo

/**
 * Self-rendering of a native ad: a block of the ad width with the word "AD" that takes clicks, and a
 * close button in its corner. getPrepareInfo tells the SDK which view is which.
 */
class NativeDemoRender(context: Context) : ATNativeAdRenderer {

    private var adWidth = FrameLayout.LayoutParams.MATCH_PARENT
    private val prepareInfo = ATNativePrepareInfo()

    fun setAdWidth(width: Int) {
        adWidth = width
    }

    fun getPrepareInfo(): ATNativePrepareInfo = prepareInfo

    override fun createView(context: Context, networkFirmId: Int): View {
        val root = FrameLayout(context)
        val content = TextView(context)
        content.text = "AD"
        content.textSize = 28f
        content.gravity = Gravity.CENTER
        content.setTextColor(Color.WHITE)
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_native))
        // Height is half the width, e.g. 720 px gives 360; MATCH_PARENT and WRAP_CONTENT are
        // negative, so with the default width the height wraps the text.
        val height = if (adWidth > 0) adWidth / 2 else FrameLayout.LayoutParams.WRAP_CONTENT
        root.addView(content, FrameLayout.LayoutParams(adWidth, height))
        val close = TextView(context)
        close.setText(R.string.ad_close)
        close.textSize = 22f
        close.setTextColor(Color.WHITE)
        close.setPadding(24, 0, 24, 0)
        // Added second so it draws over the content, pinned to the top end corner.
        root.addView(close, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // Only the content block counts as an ad click.
        prepareInfo.clickViewList = arrayListOf<View>(content)
        prepareInfo.closeView = close
        return root
    }
}
