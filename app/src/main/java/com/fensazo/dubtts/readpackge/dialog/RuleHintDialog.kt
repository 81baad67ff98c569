/*
 * Shows a centered rule hint dialog that closes when either the close button or the content text
 * is tapped.
 */
package com.fensazo.dubtts.readpackge.dialog

import android.view.Gravity
import android.view.View
import app.databinding.RuleHintBinding
import app.ui.dialog.BaseDialogFragment
import com.wzpyzs.dub.R

class RuleHintDialog : BaseDialogFragment() {

    private lateinit var binding: RuleHintBinding
    override fun getLayoutId(): Int {
        return R.layout.dialog_rule_hint
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(v: View) {
        // Both listeners only dismiss the dialog, and nothing is reported back to the caller that
        // opened it.
        binding = RuleHintBinding.inflate(requireView())
        binding.mBtnClose.setOnClickListener { dismiss() }
        binding.mTvContent.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
