/*
 * Shows an AlertDialog with an EditText. On confirm, the trimmed text goes to the callback;
 * position is only taken by the constructor and never read.
 */
package com.fensazo.dubtts.view

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** Asks for a work's new name, prefilled with the current one. */
class EditNameDialog(
    private val activity: Activity, position: Int, private val name: String,
    private val callback: CallbackListenter
) {
    interface CallbackListenter {
        fun onCallback(name: String)
    }

    fun show() {
        // The selection is set at name.length, which puts the cursor after the prefilled name.
        val input = EditText(activity).apply { setText(name); setSelection(name.length) }
        AlertDialog.Builder(activity).setTitle("重命名").setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val text = input.text.toString().trim()
                // Blank or all-space input closes the dialog without calling back; e.g. "  a "
                // reports "a".
                if (text.isNotEmpty()) callback.onCallback(text)
            }.show()
    }
}
