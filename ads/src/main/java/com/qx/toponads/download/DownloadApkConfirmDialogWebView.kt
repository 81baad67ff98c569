/*
 * Builds a dialog in code: a web page over a full-width confirm button, in a window of full width
 * and three fifths of the screen height. A null context fails at construction, at the !! check.
 */
package com.qx.toponads.download

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qx.toponads.R

/**
 * Asks before an ad's app is downloaded: shows the app-info page, and the download button lets the
 * download go on through confirmCallBack. Closing the dialog otherwise leaves it unconfirmed.
 */
class DownloadApkConfirmDialogWebView(
    activity: Context?,
    private val appInfoUrl: String?,
    private val confirmCallBack: DownloadConfirmCallBack?
) : Dialog(activity!!) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val webView = WebView(context)
        // A null url leaves the page blank; the button still works.
        appInfoUrl?.let { webView.loadUrl(it) }
        // Height 0 with weight 1 lets the page take all the height the button leaves.
        layout.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val confirm = TextView(context)
        confirm.setText(R.string.ad_download_confirm)
        confirm.gravity = Gravity.CENTER
        confirm.setPadding(0, 36, 0, 36)
        confirm.setTextColor(ContextCompat.getColor(context, R.color.ad_button_text))
        confirm.setBackgroundResource(R.drawable.ad_button_bg)
        confirm.setOnClickListener {
            // Closes before confirming; with a null callback the tap only closes.
            dismiss()
            confirmCallBack?.onConfirm()
        }
        layout.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(layout)
        val metrics = context.resources.displayMetrics
        // Set after setContentView, e.g. a 2400 px tall screen gives 1440 px; integer math drops
        // any remainder.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, metrics.heightPixels * 3 / 5)
    }
}
