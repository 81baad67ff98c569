package com.fensazo.dubtts.make.model

import com.fensazo.dubtts.make.activity.EditActivity
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil

/** On the UI thread after a failed mix: the loading dialog closes and the user is told. */
class EditErrorRunnable(private val model: EditModel) : Runnable {
    override fun run() {
        (model.context as EditActivity).dialog_load?.dismiss()
        ToastUtil.showToast("合成失败")
    }
}
