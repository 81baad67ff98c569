/*
 * A centred dialog fed by showDialog, which passes the CustomerService as the "data" argument.
 * initView reads it back to show the staff number. A tap on the chat row opens onlineStaffUrl in
 * BrowserUsActivity under the name "在线客服", and the close image dismisses.
 */
package com.fensazo.dubtts.readpackge.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.CustomerServiceDialogBinding
import app.ui.dialog.BaseDialogFragment
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.readpackge.bean.CustomerService
import com.fensazo.dubtts.utils.startActivity
import com.wzpyzs.dub.R

/** Customer service (dialog_customer_service): the service number and the online chat page. */
class CustomerServiceDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_customer_service

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(v: View) {
        // If the dialog is made without arguments, requireArguments throws; if "data" is absent,
        // the number shows blank and the browser gets a null URL.
        val data = requireArguments().getParcelable<CustomerService>("data")
        val binding = CustomerServiceDialogBinding.bind(v)
        binding.phoneText.text = data?.onlineStaffNumber
        binding.chatLayout.setOnClickListener {
            requireContext().startActivity<BrowserUsActivity>("URL" to data?.onlineStaffUrl, "name" to "在线客服")
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, data: CustomerService) {
            val dialog = CustomerServiceDialog()
            dialog.arguments = Bundle().apply { putParcelable("data", data) }
            // Shown with a null tag, so it cannot be looked up by tag afterwards.
            dialog.show(manager, null)
        }
    }
}
