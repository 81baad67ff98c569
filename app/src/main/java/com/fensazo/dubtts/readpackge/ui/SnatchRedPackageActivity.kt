/*
 * Shows a list of red packets and a countdown until the next automatic claim. onCreate inflates
 * the layout, and initView calls getRedPackage, which fetches data through getRedPackageList and
 * receives it on the main thread. If packets remain unclaimed, the callback starts a
 * CountDownTimer whose onFinish calls getRedPackage again, so fetching and counting down repeat in
 * a loop. The timer is the only state shared between these steps, and onDestroy cancels it.
 */
package com.fensazo.dubtts.readpackge.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.fensazo.dubtts.readpackge.adapter.SnatchRedPackageAdapter
import com.fensazo.dubtts.readpackge.adapter.SnatchRedPackageDecoration
import com.fensazo.dubtts.readpackge.bean.RedPackageInfo
import com.fensazo.dubtts.readpackge.dialog.RedPackageHintDialog
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.wzpyzs.dub.R
import app.databinding.SnatchRedPackageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class SnatchRedPackageActivity : AppCompatActivity(), View.OnClickListener {

    private val mAdapter: SnatchRedPackageAdapter =
        SnatchRedPackageAdapter()

    private lateinit var binding: SnatchRedPackageBinding
    private var mCountDown: CountDownTimer? = null
    /**
     * Holds the remaining milliseconds from the latest tick; it is reset to 0 when the timer
     * finishes.
     */
    private var mCountDownNumber: Long = 0
    /**
     * Formats the remaining time into the Date as mm:ss, so hours are dropped. It makes only the
     * time part 20dp and fake bold.
     */
    private fun countDownText(millisUntilFinished: Long) {
        mDate.time = millisUntilFinished
        val ssb = SpannableStringBuilder("下一个自动领取倒计时：")
        val start: Int = ssb.length
        ssb.append(mFormat.format(mDate))
        ssb.setSpan(object : AbsoluteSizeSpan(20, true) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isFakeBoldText = true
            }

            // Applying bold in the measure pass as well as the draw pass makes the measured width
            // match the bold glyphs.
            override fun updateMeasureState(p: TextPaint) {
                super.updateMeasureState(p)
                p.isFakeBoldText = true
            }
        }, start, ssb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding .countDownText.text = ssb
    }

    @SuppressLint("SimpleDateFormat")
    private val mFormat = SimpleDateFormat("mm:ss")
    private val mDate = Date()
    private fun getRedPackage() {
        getRedPackageList {
            // The callback can arrive after the activity is gone, because the request runs in
            // GlobalScope and is not cancelled.
            if (isDestroyed) return@getRedPackageList
            mAdapter.setNewData(it.first)
            val item = it.second
            // count and publicRedpackNum are compared as raw strings here, not as parsed numbers.
            // When they match, or the type is "2", no countdown is shown.
            if (item.count == item.publicRedpackNum || item.publicRedpackType == "2") {
                binding .totalSizeText.text = "看视频累计获得红包(${it.second.publicRedpackNum}个)\n有机会中签次日进行发放"
                binding .countDownText.visibility = View.GONE
            } else {
                binding .totalSizeText.text = "系统已帮您自动领取红包(${it.second.publicRedpackNum}个)\n 有机会中签次日进行发放"
                if (item.djsTime != "0") {
                    // A non-numeric djsTime falls back to 60000. startTime treats the value as
                    // seconds and multiplies it by 1000.
                    startTime((item.djsTime.toIntOrNull() ?: 60000).toLong())
                } else {
                    getRedPackage()
                }
            }
            // This runs after startTime, so the placeholder shows until the first onTick replaces
            // it.
            binding .countDownText.text = "下一个自动领取倒计时："+"_"
        }
    }


    private fun initView() {
        binding .btnBack.setOnClickListener(this)
        binding .hdgzText.setOnClickListener(this)
        binding .recyclerView.apply {
            // With no item animator, replacing the data with setNewData does not run change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SnatchRedPackageDecoration())
            adapter = mAdapter
        }
        getRedPackage()
    }

    private fun startTime(time: Long) {
        // Cancelling any earlier timer first keeps only one countdown running. Otherwise two
        // onFinish calls would each trigger a fetch.
        mCountDown?.apply {
            cancel()
            mCountDown = null
        }
        // For example, a time of 30 counts down for 30000 ms and ticks once per second.
        mCountDown = object : CountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                mCountDownNumber = 0
                // Shows 00:00 before the next fetch begins.
                countDownText(0)
                getRedPackage()
            }
            override fun onTick(millisUntilFinished: Long) {
                mCountDownNumber = millisUntilFinished
                countDownText(millisUntilFinished)
            }
        }.also {
            it.start()
        }
    }

    private fun stopTimer() {
        mCountDown?.apply {
            cancel()
            mCountDown = null
        }
    }

    fun getRedPackageList(success: (Pair<List<Int>,RedPackageInfo>)->Unit) {
        // Runs the network call off the main thread. Any exception, including a missing data
        // object, is swallowed, and then the callback is never called.
        GlobalScope.launch (Dispatchers.IO) {
            try {
                val content = HttpManager.post("https://redpack.example/user/user/getPublicRedpackList.do","{}")
                val msg = JSONObject(content)
                val code = msg.optString("code")
                if (code == "0") {
                    val info = Gson().fromJson(msg.optJSONObject("data")!!.toString(), RedPackageInfo::class.java)
                    // Builds one entry per packet: indexes below publicRedpackNum get 0 and the
                    // rest get 1. For example, count 5 and num 2 give [0,0,1,1,1].
                    val data = withContext(Dispatchers.Default){
                        val datas = mutableListOf<Int>()
                        val total = info.count.toIntOrNull() ?: 0
                        val num = info.publicRedpackNum.toIntOrNull() ?: 0
                        for (index in 0 until total) {
                            datas.add(if (index < num) 0 else 1)
                        }
                        datas
                    }
                    // The callback touches views, so it is posted back to the main thread.
                    withContext(Dispatchers.Main) {
                        success(data to info)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    override fun onClick(it: View?) {
        when(it?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.tv_hdgz -> {
                RedPackageHintDialog.showDialog(supportFragmentManager,getString(R.string.str_hdgz), "我知道了", "红包雨活动规则")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        binding = SnatchRedPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // Stopping the timer before destruction prevents a later onFinish from starting another
        // fetch.
        stopTimer()
        super.onDestroy()
    }


}
