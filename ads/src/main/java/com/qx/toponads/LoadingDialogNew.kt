/*
 * Builds a loading dialog entirely in code: a vertical column, centered and padded 48 px on each
 * side, with a spinner above the loading text.
 */
package com.qx.toponads

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Modal loading dialog shown while a rewarded video loads.
 */
class LoadingDialogNew(activity: Activity) : Dialog(activity) {

    init {
        // getOwnerActivity returns this activity afterwards.
        setOwnerActivity(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(48, 48, 48, 48)
        layout.addView(ProgressBar(context))
        layout.addView(TextView(context).apply { setText(R.string.ad_loading) })
        setContentView(layout)
        // Back can't close it, so the code that shows it must dismiss it.
        setCancelable(false)
    }
}
