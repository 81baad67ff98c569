/*
 * Shows a VIP purchase screen. initView wires the click handlers and starts two background
 * requests. One request fills mListProtocol with three agreement links. The other turns the
 * package response into styled text and selects the first package. Both requests run on the IO
 * dispatcher and write into the activity's fields, but only the package request switches back to
 * the main thread to update views. The pay button and the two agreement links read those fields on
 * each tap, so they do nothing until the matching response has been stored.
 */
package com.fensazo.dubtts.readpackge.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.google.gson.Gson
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.readpackge.bean.VipDataList
import com.fensazo.dubtts.readpackge.bean.VipExport
import com.fensazo.dubtts.readpackge.dialog.VipProtocolFlowDialog as VipProtocolDialog
import com.fensazo.dubtts.readpackge.utils.ColorBoldSizeSpan
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.withArguments
import com.wzpyzs.dub.R
import app.databinding.ConstraintContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class openVipActivityNew : BaseActivity<ConstraintContentBinding>() {

    /**
     * Holds the agreement URLs in response order: index 0 is userAgreement, 1 is
     * deductPageAgreementUrl and 2 is signAgreement. It stays null until getProtocol completes.
     */
    var mListProtocol: List<String>? = null
    /**
     * Package handed to the payment dialog. getVipData sets it to the first entry of
     * publicVipList, and it is null before that.
     */
    var mSelectVip: VipDataList? = null

    override fun initData() {

    }
    override fun initView() {
        // The caller marks an active membership by setting the extra "isvip" to "1". Any other
        // value, or a missing extra, leaves the purchase view as it is.
        var isvip = intent.getStringExtra("isvip")
        if(isvip == "1")
        {
            binding.mTextSix.text ="您已开通VIP,畅享高级功能"
            // Only mRoot is hidden for members. getVipData still runs afterwards and, on success,
            // sets mTextSix again.
            binding.mRoot.visibility = View.GONE
        }
        //协议点击事件
        binding.mImageOne.setOnClickListener{
           finish()
        }
        binding.mTextSeven.setOnClickListener{
            // At least two entries are needed because index 1 holds the renewal agreement link.
            // The three-element list built by getProtocol meets this once its request has
            // completed.
            if(mListProtocol!=null && mListProtocol!!.size>1)
            {
                startActivity(Intent(this,BrowserUsActivity::class.java).apply {
                    withArguments("URL" to mListProtocol!![1],
                        "name" to "自动续费服务协议",
                    )
                })
            }

        }
        binding.mTextOne.setOnClickListener{
            // Index 2 holds the signAgreement link, so all three entries must be present.
            if(mListProtocol!=null && mListProtocol!!.size>2)
            {
                startActivity(Intent(this,BrowserUsActivity::class.java).apply {
                    withArguments("URL" to mListProtocol!![2],
                        "name" to "会员服务协议",
                    )
                })
            }

        }

        // Both requests are launched here and can complete in either order. For that reason each
        // click handler checks its field when tapped.
        this.getVipData()
        this.getProtocol() //协议
        //选中的套餐 vip 确认并支付
        binding.mTextThree.setOnClickListener {
            // A tap before getVipData has stored a package is ignored.
            if(mSelectVip!=null)
            {
                VipProtocolDialog.showDialog(supportFragmentManager,mSelectVip!!)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_vip_new)
    }

    fun getProtocol(){
        // Runs on the IO dispatcher so the network call stays off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val post =
                HttpManager.post("https://advertising.backend.example/user/user/getPackConfig.do", "{}")
            val data = JSONObject(post)
            val optJSONObject = data.optJSONObject("data")
            // optString still yields a value for a missing key, so the list always gets three
            // entries in this fixed order.
            val list = mutableListOf<String>()
            val userAgreement = optJSONObject.optString("userAgreement")
            list.add(userAgreement) //协议
            val deductPageAgreementUrl = optJSONObject.optString("deductPageAgreementUrl")
            list.add(deductPageAgreementUrl) //续费
            val signAgreement = optJSONObject.optString("signAgreement")
            list.add(signAgreement) //会员服务协议
            // Assigned in one step after all three entries are added, so the click handlers never
            // see a partly filled list.
            mListProtocol = list
        }

    }
    fun getVipData(){
        GlobalScope.launch(Dispatchers.IO) {
            val post =
                HttpManager.post("https://advertising.backend.example/user/user/getPublicVipList.do", "{}")
            val data = JSONObject(post)
            // Only code "0" counts as success. Any other code throws inside the coroutine, which
            // leaves mSelectVip null and the views unchanged.
            if(data.getString("code")=="0")
            {
                val opt = data.getJSONObject("data")
                // Gson maps the data object onto VipExport. The styled fields built below are
                // stored on these same objects.
                val vipExport = Gson().fromJson(opt.toString(), VipExport::class.java)
                var vipData = vipExport.vipData
                //标题 的 年价格 字体颜色样式
                var titleSp = SpannableStringBuilder()
                var mTitle = SpannableString(vipData.publicVipTitle)
                mTitle.setSpan(
                    ColorBoldSizeSpan(20, Color.parseColor("#FF422F32"), true),
                    0,
                    mTitle.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                titleSp.append(mTitle)
                var mPrice = SpannableString(vipData.publicVipMonthPrice)
                mPrice.setSpan(
                    ColorBoldSizeSpan(18, Color.parseColor("#FF50413B")),
                    0,
                    mPrice.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                titleSp.append(mPrice)
                vipData.titleStr = titleSp
                //内容 第一行  publicVipAmout  后面空格再跟 第二行 publicVipContent
                var mDesSp = SpannableStringBuilder()
                var amount = SpannableString(vipData.publicVipAmout)
                amount.setSpan(
                    ColorBoldSizeSpan(20, Color.WHITE, true),
                    0,
                    amount.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                mDesSp.append(amount).append("   ")
                var publicVipContent = SpannableString(vipData.publicVipContent)
                publicVipContent.setSpan(
                    ColorBoldSizeSpan(15, Color.parseColor("#FF64533E")),
                    0,
                    publicVipContent.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                mDesSp.append(publicVipContent)
                vipData.desStr = mDesSp

                //publicVipList 里面赋值 字体样式
                for (item in vipData.publicVipList){
                   // Index 0 is the currency sign, 1 is the space and 2 onward is the price. For
                   // example, price "68" gives a 4-character string whose characters 2–3 get the
                   // size-40 white bold span.
                   var str = "￥"+" "+item.price
                    val sp = SpannableStringBuilder(str)
                    sp.setSpan(AbsoluteSizeSpan(15, true), 1, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    sp.setSpan(
                        ColorBoldSizeSpan(40, Color.WHITE, true),
                        2,
                        str.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    item.priceStr = sp
                }
                // The first package is the default selection. An empty publicVipList throws here,
                // before any view is updated.
                mSelectVip = vipData.publicVipList[0]
                // Views may only be touched on the main thread, so only this block switches
                // dispatcher. All of its text comes from the first package.
                withContext(Dispatchers.Main){
                    binding.mTextFour.text = vipData.publicVipList[0].remarks
                    binding.mTextThree.text = "确认协议并支付"+vipData.publicVipList[0].priceStr
                    binding.mTextSix.text = "开通"+vipData.publicVipList[0].title+",畅享高级功能"
                    binding.mTextTwo.text = "会员到期前自动续费"+vipData.publicVipList[0].remarks +"，可随时取消。取消后将不再\n扣费，且不享受VIP会员服务"
                    binding.mTextFive.text ="会员到期前自动续费"+vipData.publicVipList[0].remarks +"，可随时取消"
                }




            }else {
                throw Exception("http error")
            }

        }

    }
}
