/*
 * Shows a confirmation dialog. Only the positive button runs the callback; cancel just dismisses
 * it without calling anything.
 */
package com.fensazo.dubtts.view

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Confirms deleting the selected works. */
class DeleteProductDialog(private val context: Context, private val callback: CallbackListenter) {
    interface CallbackListenter {
        fun onCallback()
    }

    fun show() {
        AlertDialog.Builder(context).setMessage("确定删除选中的作品吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ -> callback.onCallback() }
            .show()
    }
}
