/*
 * Shows a dialog with the VIP notice. Its positive button opens openVipActivityNew; cancel just
 * dismisses it.
 */
package com.fensazo.dubtts.view

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fensazo.dubtts.readpackge.ui.openVipActivityNew
import com.fensazo.dubtts.utils.withArguments

/** Tells that the function is for VIPs and offers the VIP page. */
class VipDialog(private val activity: Activity) {
    fun show() {
        // withArguments puts "isvip" as the String "0", which is Serializable.
        AlertDialog.Builder(activity).setTitle("开通VIP").setMessage("该功能为VIP专享，开通VIP后即可使用")
            .setNegativeButton("取消", null)
            .setPositiveButton("开通") { _, _ ->
                activity.startActivity(Intent(activity, openVipActivityNew::class.java).withArguments("isvip" to "0"))
            }.show()
    }
}
