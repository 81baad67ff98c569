/*
 * Shows a centered new-user red packet dialog. Tapping the top image records FIRST_INTO_HOME and
 * closes it. Tapping the bottom image records the same flag and opens a lazily created
 * AlipayAuthDialog. That dialog's callback hands its result to withDrawAuth, which posts the auth
 * code and a stored channel to the server. A reply whose code is "0" opens RuleHintDialog, posts
 * "refresh" on EventBus and closes this dialog; any other outcome shows a toast. The companion
 * showDialog reuses an instance already added under the class-name tag and passes the fragment
 * manager in.
 */
package com.fensazo.dubtts.readpackge.dialog

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.NewUserDialogBinding
import app.ui.dialog.BaseDialogFragment
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.readpackge.utils.CacheUtils
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AppConfig
import com.wzpyzs.dub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NewUserRedDialog : BaseDialogFragment() {


    /**
     * One auth dialog exists per instance of this dialog; it is created on first use and reused
     * for every bottom-image tap.
     */
    private val mAuthAliDialog: AlipayAuthDialog by lazy {  AlipayAuthDialog() }
    /**
     * 标记已进入首页，并弹出支付宝授权弹窗
     */
    private fun showDialog() {

        CacheUtils.save("FIRST_INTO_HOME", "1")
        // c_fragmentManager is set only through setfragmentManager, which the companion showDialog
        // calls on every show; a dialog recreated by the system has none and uses its own manager.
        mAuthAliDialog.show(c_fragmentManager ?: parentFragmentManager, null)
    }

    private lateinit var binding: NewUserDialogBinding
    override fun getLayoutId(): Int {
        return R.layout.dialog_new_user_red
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(v: View) {
        binding = NewUserDialogBinding.bind(requireView())
        binding!!.topImage.setOnClickListener {
            CacheUtils.save("FIRST_INTO_HOME", "1")
            dismiss()
        }
        binding.bottomImage.setOnClickListener {
            showDialog()
        }
        // The callback first closes the auth dialog if it is still on screen, and only resultCode
        // 9000 goes on to the server request, with aliData passed as the auth code.
        mAuthAliDialog.setAuthCallback { resultCode, msg, aliData ->
            mAuthAliDialog?.let {
                if (it.dialog!!.isShowing) {
                    mAuthAliDialog.dismiss()
                }
            }
            Log.e("cccccccs", "setAuthCallback2:" + msg + "code:" + resultCode)
            if (resultCode == 9000) {
                Log.e("cccccccs", "setAuthCallback2:9000")
                withDrawAuth(aliData) {
                    if (it) {
                        // On success the rule hint opens in the manager that holds this dialog,
                        // then subscribers get the "refresh" event, then this dialog closes.
                        RuleHintDialog().show(requireFragmentManager(), null)
                        EventBus.getDefault().post("refresh")
                        dismiss()
                    } else {
                        Toast.makeText(requireContext(), "获取授权失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Log.e("cccccccs", "setAuthCallback2:授权失败")
                Toast.makeText(requireContext(), "授权失败", Toast.LENGTH_SHORT).show()
            }

        }
    }


    private fun withDrawAuth(code: String, success: (Boolean) ->Unit) {

        // The request runs on IO. The result is handed back on Main so that success can touch
        // views and show toasts.
        // A failed request or a body that is not JSON counts as failure. Once the dialog is
        // detached (closed, or recreated on rotation) the result is not handed back.
        GlobalScope.launch(Dispatchers.IO) {
            val ok = try {
                val result = HttpManager.post(
                    "https://api.example/user/user/newUserRedpackWithdraw.do",
                    """{"auth_code":"${code}","channel":"${SpUtils.getInstance().getString(
                        AppConfig.ALI_APP_CHANNEL
                    )}"}"""
                )
                Log.e("cccccccs", "withDrawAuth:result:" + result)
                val json = JSONObject(result)
                // optString turns a numeric code into text, so both {"code":0} and {"code":"0"}
                // succeed, while a reply without code yields an empty string and fails.
                json.optString("code") == "0"
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                if (isAdded) success.invoke(ok)
            }
        }

    }




    override fun onDestroyView() {
        super.onDestroyView()
    }

    var c_fragmentManager: FragmentManager? = null
    fun setfragmentManager(fragmentManager: FragmentManager) {
        c_fragmentManager = fragmentManager;
    }

    companion object {
        /* *
        * 弹出红包的提示dailog
        *
        * */
        fun showDialog(fragmentManager: FragmentManager) {
            val tag = NewUserRedDialog::class.java.name
            val show = fragmentManager.findFragmentByTag(tag)
            // The tag is the class name, so the lookup finds an instance this method added
            // earlier; if nothing is found, or the fragment is not a DialogFragment, the result is
            // null.
            var dailog: DialogFragment? = if (show is DialogFragment) {
                show
            } else null
            if (dailog == null) {
                dailog = NewUserRedDialog()
                dailog.show(fragmentManager, tag)
            } else if (dailog != null && dailog.dialog != null && !dailog.dialog!!.isShowing) {
                // An existing instance whose dialog is hidden is shown again, while one already
                // showing is left as is, and either way it still gets the manager below.
                dailog.show(fragmentManager, tag)
            }
            (dailog as NewUserRedDialog).setfragmentManager(fragmentManager);
        }
    }
}
