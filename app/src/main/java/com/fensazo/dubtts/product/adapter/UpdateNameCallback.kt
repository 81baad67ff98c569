/*
 * Sends the typed name and the work's uuid to updateProductName. Only on success is the local bean
 * renamed and the whole list redrawn. On error the message is shown as a short toast and the old
 * name stays.
 */
package com.fensazo.dubtts.product.adapter

import android.widget.Toast
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.view.EditNameDialog

/** Renames the work on the server with the name typed in EditNameDialog, then shows it. */
class UpdateNameCallback(private val adapter: ProductAdapter, private val bean: ProductBean) :
    EditNameDialog.CallbackListenter {
    override fun onCallback(name: String) {
        HttpDefine.get().updateProductName(bean.uuid, name, object : HttpDefine.CallbackListenter {
            override fun onSuccess() {
                bean.opus_name = name
                adapter.notifyDataSetChanged()
            }

            override fun onError(msg: String) {
                Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
