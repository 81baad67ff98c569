package com.fensazo.dubtts.product.adapter

import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.utils.HttpDefine

/** After one work is deleted: closes the loading dialog and reloads the list. */
class DeleteProductCallback(private val adapter: ProductAdapter) : HttpDefine.CallbackListenter {
    override fun onSuccess() {
        (adapter.context as MainActivity).dialog_load?.dismiss()
        adapter.cModel.loadData()
    }

    override fun onError(msg: String) {
        (adapter.context as MainActivity).dialog_load?.dismiss()
    }
}
