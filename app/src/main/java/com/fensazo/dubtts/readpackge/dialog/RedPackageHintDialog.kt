/*
 * Shows a centered, non-cancelable hint dialog 325dp wide whose texts come from the arguments
 * bundle filled by the companion showDialog. An empty or missing title shows the app icon and a
 * close icon, while a title is shown as text and the close icon is hidden. Any click handled here
 * dismisses the dialog, and only a click on the view with id tv_get runs the callback first.
 */
package com.fensazo.dubtts.readpackge.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.RedPackageHintBinding
import app.ui.dialog.BaseDialogFragment
import com.fensazo.dubtts.readpackge.utils.AppUtils
import com.fensazo.dubtts.readpackge.utils.DensityUtils
import com.wzpyzs.dub.R

class RedPackageHintDialog : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: RedPackageHintBinding
    /**
     * The callback is held only in this instance and not in the arguments, so a dialog recreated
     * by the system has no callback.
     */
    private var mCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_red_package_hint
    }

    override fun getWidth(): Int {
        return DensityUtils.dp2px(requireContext(), 325f)
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(v: View) {
        binding = RedPackageHintBinding.inflate(requireView())
        isCancelable = false
        val title = requireArguments().getString("title")
        if (title.isNullOrEmpty()) {
            binding.mIvImage.visibility = View.VISIBLE
            binding.mIvImage.setImageDrawable(AppUtils.getIcon(requireContext()))
            binding.mIvClose.visibility = View.VISIBLE
        } else {
            binding.mTvContent.visibility = View.VISIBLE
            binding.mTvContent.text = title
            binding.mIvClose.visibility = View.GONE
        }
        // Lets long content in mTvTitle be scrolled by touch within the view's bounds.
        binding.mTvTitle.movementMethod = ScrollingMovementMethod.getInstance()
        binding.mTvTitle.text = requireArguments().getCharSequence("content")
        binding.mBtnGet.text = requireArguments().getString("btnText")
        binding.mBtnGet.setOnClickListener(this)
        binding.mIvClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
            if (v.id == R.id.tv_get) {
                mCallback?.invoke()
            }
            dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCallback(mCallback: (() -> Unit)?) {
        this.mCallback = mCallback
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(
            manager: FragmentManager, content: CharSequence, btnText: String, s: String? = null, function: (()->Unit)? = null) {
            val dialog = RedPackageHintDialog()
            val bundle = Bundle()
            bundle.putString("title", s)
            bundle.putCharSequence("content", content)
            bundle.putString("btnText", btnText)
            dialog.arguments = bundle
            dialog.setCallback(function)
            dialog.show(manager, null)
        }
}


}
