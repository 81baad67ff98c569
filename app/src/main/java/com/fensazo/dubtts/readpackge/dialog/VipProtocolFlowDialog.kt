/*
 * Shows a bottom dialog that describes a VIP plan's renewal terms and starts the Alipay signing
 * flow. showDialog stores the chosen VipDataList in the arguments under "data". initView reads it
 * back, works out today's date and the end date, and updateTime writes the two styled lines. On a
 * button tap, the price is posted in cents on an IO coroutine. The returned authUrl then becomes
 * an Alipay deep link on the main thread, and the dialog and its activity close once that link
 * opens.
 */
package com.fensazo.dubtts.readpackge.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.databinding.VipProtocolFlowBinding
import app.ui.dialog.BaseDialogFragment
import com.fensazo.dubtts.readpackge.bean.VipDataList
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.ColorBoldSizeSpan
import com.fensazo.dubtts.readpackge.utils.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar

class VipProtocolFlowDialog : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: VipProtocolFlowBinding

    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, data: VipDataList) {
            val dialog = VipProtocolFlowDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            dialog.arguments = bundle
            dialog.show(manager, null)
        }
    }

    override fun getLayoutId(): Int {
        return com.wzpyzs.dub.R.layout.dialog_vip_protocol_flow
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    @SuppressLint("SimpleDateFormat")
    override fun initView(v: View) {
        binding = VipProtocolFlowBinding.inflate(requireView())
        // The !! means the dialog must be built through showDialog; without that argument it
        // throws here.
        val data = requireArguments().getParcelable<VipDataList>("data")!!
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        val date = dateFormat.format(calendar.time)
        // Only these three titles are handled, adding 7, 90 or 365 days to today for the end date.
        // Any other title leaves both text views unset.
        when (data.title) {
            "周会员" -> {
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                updateTime(
                    date, "${data.price}元开启7天使用体验", dateFormat.format(calendar.time),
                    "每周" + data.price + "元畅享高级会员特权"
                )
            }
            "季度会员" -> {
                calendar.add(Calendar.DAY_OF_MONTH, 90)
                updateTime(
                    date, "${data.price}元开启一季使用体验", dateFormat.format(calendar.time),
                    "每季" + data.price + "元畅享高级会员特权"
                )
            }
            "年度会员" -> {
                calendar.add(Calendar.DAY_OF_MONTH, 365)
                updateTime(
                    date,
                    "${data!!.price}元开启一年使用体验",
                    dateFormat.format(calendar.time),
                    "每年" + data!!.price + "元畅享高级会员特权"
                )
            }
        }
        binding.mIvImage.setOnClickListener(this)
        binding.mButton.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun updateTime(startDate: String, userDay: String, endDate: String, content: String) {
        // The whole offer text is coloured, bolded and sized, then appended after the start date
        // and ": ". The top line stays plain, with the end date and renewal wording.
        val spannableString = SpannableString(userDay)
        spannableString.setSpan(
            ColorBoldSizeSpan(18, Color.parseColor("#FFD9B986"), true),
            0,
            spannableString.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 构建SpannableStringBuilder,进行拼接
        val spannableStringBuilder = SpannableStringBuilder(startDate)
        spannableStringBuilder.append(": ").append(spannableString)
        binding.mTvBottom.text = spannableStringBuilder
        binding.mTvTop.text = "$endDate: $content"
    }

    override fun onClick(v: View) {
        if (v.id == com.wzpyzs.dub.R.id.iv_close) {
            dismiss()
        } else {
            // GlobalScope is not tied to the dialog, so the request keeps running after dismissal;
            // context?.let keeps the toasts from running when the fragment is detached.
            GlobalScope.launch(Dispatchers.IO) {
                val data = requireArguments().getParcelable<VipDataList>("data")!!
                try {
                    // The price is parsed as a double and rounded to cents, so "19.9" becomes
                    // 1990, sent as a string in the JSON body. A non-numeric price throws into the
                    // catch below.
                    val str = HttpManager.post(
                        "https://api.example/user/user/deduction.do",
                        "{\"amount\":\"${Math.round(data.price.toDouble() * 100)}\"}"
                    )
                    val jsonObject = JSONObject(str)
                    // Only code "0" counts as success. A malformed body or a missing data object
                    // throws into the catch, which shows the same failure toast.
                    if (jsonObject.optString("code") == "0") {
                        val authStr = jsonObject.optJSONObject("data")!!
                        val url = authStr.optString("authUrl")
                        // authAliPay uses the package manager and shows toasts, so it runs on the
                        // main thread. The dialog and host activity close only when Alipay was
                        // actually launched.
                        withContext(Dispatchers.Main) {
                            val jumps = authAliPay(url, AppInstance.getApplication())
                            if (jumps) {
                                dismiss()
                                requireActivity().finish()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            context?.let { Toast.makeText(it, "请求失败", Toast.LENGTH_SHORT).show() }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        context?.let { Toast.makeText(it, "请求失败", Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun authAliPay(url: String, context: Context): Boolean {
        // Keeps the text after ".do?", the query of authUrl, and URL-encodes it whole as
        // sign_params. A url without ".do?" makes split[1] throw, which reaches onClick's catch.
        val split = url.split(".do?")
        val encodeResult = URLEncoder.encode(split[1], "utf-8")
        val aliPayStr =
            "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=$encodeResult"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(aliPayStr))
        // NEW_TASK is needed because the caller passes the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Resolution is checked first, so no app handling the alipays scheme leads to a toast and
        // false instead of a failed startActivity.
        val resolveActivity = intent.resolveActivity(requireActivity().packageManager)
        var flag = false
        if (resolveActivity != null) {
            context.startActivity(intent)
            flag = true
        } else {
            Toast.makeText(requireContext(), "请安装支付宝", Toast.LENGTH_SHORT).show()
        }
        return flag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
