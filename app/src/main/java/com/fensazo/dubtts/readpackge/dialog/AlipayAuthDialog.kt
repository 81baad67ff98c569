package com.fensazo.dubtts.readpackge.dialog

import android.view.Gravity
import android.view.View
import app.databinding.DialogAlipayAuthBinding
import app.ui.dialog.BaseDialogFragment
import com.fensazo.dubtts.readpackge.utils.AlipayAuthUtil
import com.wzpyzs.dub.R

/**
 * Asks for the Alipay authorization. Confirming starts it through AlipayAuthUtil, whose result goes
 * to the callback set here; cancel and close only dismiss.
 */
class AlipayAuthDialog : BaseDialogFragment() {

    private var onAuthCallback: ((Int, String, String) -> Unit)? = null

    fun setAuthCallback(onAuthCallback: (Int, String, String) -> Unit) {
        this.onAuthCallback = onAuthCallback
    }

    override fun getLayoutId(): Int = R.layout.dialog_alipay_auth

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(view: View) {
        val binding = DialogAlipayAuthBinding.bind(view)
        binding.mTitleText.setOnClickListener { dismiss() }
        binding.mCloseButton.setOnClickListener { dismiss() }
        binding.mLinkText.setOnClickListener {
            AlipayAuthUtil(requireActivity()).apply {
                setAuthCallback { code, msg, data -> onAuthCallback?.invoke(code, msg, data) }
            }.openAliLoginEasy()
        }
    }
}
