/*
 * Shows the profile tab: the service contact number, VIP status text, two entry points to the VIP
 * purchase screen and a banner ad. initView binds MyModel and wires the clicks. onResume asks
 * HttpManager for VIP entitlements, switches the header background and headline, and stores the
 * answer in isVip. The click handlers read isVip when tapped and pass it on as "isvip" "1" or "0".
 * The expiry text is built from UserDataUtils both in initView and again on every resume.
 */
package com.fensazo.dubtts.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.gtdev5.geetolsdk.mylibrary.util.UserDataUtils
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.my.model.MyModel
import com.fensazo.dubtts.readpackge.ui.openVipActivityNew
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.withArguments
import com.qx.toponads.BannerAdUtils
import app.databinding.MyFragmentBinding
import java.text.SimpleDateFormat
import java.util.Locale

class NavMyFragment : BaseFragmentKt<MyFragmentBinding>() {
    /**
     * Changed only by the onResume callback; it stays false until that callback answers and is
     * reset to false on failure.
     */
    var isVip=false
    /**
     * Scoped to requireActivity(), so the model is shared with other fragments of the same
     * Activity and cannot be read before the fragment is attached.
     */
    private val myModel: MyModel by lazy {
        ViewModelProviders.of(requireActivity(), CoreViewModelFactory(requireActivity()))
            .get(MyModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned here is what requireView() resolves to in initView and onResume.
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_my, container, false)
    }

    override fun initData() {
    }
    override fun initView() {
        BannerAdUtils.initAd(requireActivity())
        binding.let {
            it.model = myModel
            it.lifecycleOwner = this
        }
        requireView().findViewById<TextView>(R.id.tv_service).text=
            "客服:"+ UserDataUtils.getInstance().getAppInfo().getContract().getNum()
        // Three states: a missing vip or empty time shows not opened, the literal 永久 shows
        // permanent, and any other value is parsed as a yyyy-MM-dd date.
        if (UserDataUtils.getInstance().getVip()==null||UserDataUtils.getInstance().getVip().getTime().equals("")) {

            requireView().findViewById<TextView>(R.id.tv_vip).text =
                "未开通VIP"
        }else{
            if (!UserDataUtils.getInstance().getVip().getTime().equals("永久")) {

                try {
                    // Re-renders the stored yyyy-MM-dd value with Chinese year, month and day
                    // markers; a parse failure is swallowed, leaving tv_vip with its previous
                    // text.
                    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val vipTime =
                        UserDataUtils.getInstance().getVip().getTime()!! //时间
                    var date = simpleDateFormat.parse(vipTime)//将字符串转换成时间，类型为 Date
                    requireView().findViewById<TextView>(R.id.tv_vip).text =
                        "VIP到期时间:  " + SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault()).format(date)
                } catch (e: Exception) {
                }


            } else {
                requireView().findViewById<TextView>(R.id.tv_vip).text =
                    "永久VIP"
            }
        }
        // tv_open_vip and ll_vip launch the same screen; isVip is read at tap time, so a tap
        // before the entitlement callback answers sends "0".
        requireView().findViewById<TextView>(R.id.tv_open_vip).setOnClickListener {
            context?.let {
                val intent = Intent(it, openVipActivityNew::class.java)
                intent.withArguments("isvip" to if (isVip) "1" else "0")
                it.startActivity(intent)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_vip).setOnClickListener {
            context?.let {
                val intent = Intent(it, openVipActivityNew::class.java)
                intent.withArguments("isvip" to if (isVip) "1" else "0")
                it.startActivity(intent)
            }
        }
        BannerAdUtils.showAd(binding.mFlRoot)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header picks up entitlement changes made on the purchase
        // screen once the user comes back.
        HttpManager.isVipEquities(

            { isVip ->
                if (isVip) {
                    binding.mMineLayout.setBackgroundResource(com.wzpyzs.dub.R.mipmap.icon_bgg_vip)
                    // The template only inserts the constant 4 into the text.
                    binding.mTvFirst.text = "您已是VIP，享受会员尊贵${4}大权益"
                    binding.mTvSecond.visibility = View.GONE
                    this.isVip = isVip

                } else {
                    binding.mMineLayout.setBackgroundResource(com.wzpyzs.dub.R.mipmap.icon_bgg)
                    binding.mTvFirst.text = "开通VIP，享受会员尊贵${4}大权益"
                    binding.mTvSecond.visibility = View.VISIBLE
                    this.isVip = isVip
                }
            },

            { throwable ->
                this.isVip = false
            }

        )

        // Repeats the expiry logic from initView so the text refreshes on resume; any change to
        // the date format has to be made in both places.
        if (UserDataUtils.getInstance().getVip()==null||UserDataUtils.getInstance().getVip().getTime().equals("")) {
            requireView().findViewById<TextView>(R.id.tv_vip).text =
                 "未开通VIP"
        }else{
            if (!UserDataUtils.getInstance().getVip().getTime().equals("永久")) {

                try {
                    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val vipTime =
                        UserDataUtils.getInstance().getVip().getTime()!! //时间
                    var date = simpleDateFormat.parse(vipTime)//将字符串转换成时间，类型为 Date
                    requireView().findViewById<TextView>(R.id.tv_vip).text =
                        "VIP到期时间:  " + SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault()).format(date)
                } catch (e: Exception) {
                }


            } else {
                requireView().findViewById<TextView>(R.id.tv_vip).text =
                    "永久VIP"
            }
        }
    }

}
