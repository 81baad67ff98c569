/*
 * Shows a popup listing five fixed speech-speed values. Picking one saves it to preferences,
 * copies it into the view model's speaker bean and sets the NEEDMAKE flag. All setup runs once in
 * setPopWindow during construction, and that setup already dims the host window. The dismiss
 * listener is the only place full opacity comes back, so the context must be an Activity.
 */
package com.fensazo.dubtts.make.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.make.adapter.SpeedAdapter
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.utils.AppConfig
import app.databinding.LinearRecyclerBinding

class SpeedPopupWindow(
    mcontext: Context?,
    viewModel: MakeModel
) :
    PopupWindow(mcontext) {
    var bind: LinearRecyclerBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(mcontext), com.wzpyzs.dub.R.layout.ppw_speech, null, false)
    var mcontext: Context? = mcontext!!
    var c_viewModel: MakeModel? = viewModel

    init {
        setPopWindow()
    }

    /**
     * Sets the opacity of the whole host window, where 1f is opaque and 0.5f is half-transparent;
     * the cast throws ClassCastException for any context that is not an Activity.
     */
    fun bgAlpha(context: Context,alpha: Float) {
        //获取Window对象,以设置窗口的属性
        val window: Window = (context as Activity).getWindow()

        //设置窗口部分属性
        val windowLayoutParams: WindowManager.LayoutParams = window.attributes
        windowLayoutParams.alpha = alpha
        window.setAttributes(windowLayoutParams)
    }

    fun setPopWindow() {
        var speeds = arrayListOf<String>("0.6", "0.8", "1.0", "1.2", "1.4")
        setContentView(bind?.root)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup receive key events, so Back closes it.
        isFocusable = true
        animationStyle = com.wzpyzs.dub.R.style.boardpopwindow_anim_style
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 设置背景透明
        // Consumes every touch on the root; an ACTION_UP whose root-relative y lies above the top
        // of pop_layout is treated as a tap on the transparent area, so with popTop 400 a tap at y
        // 120 dismisses while y 450 does not.
        bind?.root?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                val popTop = bind?.root?.findViewById<LinearLayout>(com.wzpyzs.dub.R.id.pop_layout)?.top
                val y = event?.y?.toInt()
                // 点击弹窗内容区域以上时关闭
                if (event?.getAction() == MotionEvent.ACTION_UP) {
                    if (y!! < popTop!!)
                        dismiss()
                }
                return true
            }
        })
        // The clicked position indexes straight into speeds, so the adapter must be given exactly
        // this list (see submitList below) for the saved value to match the tapped label.
        var adapter = SpeedAdapter(mcontext!!, object : SpeedAdapter.OnclickListenterItem {
            override fun onclick(position: Int) {
                dismiss()
                // Changes the current bean and assigns it back to value so the new speed is
                // published; if no bean is set, only the preference is written and null is
                // assigned back.
                val dubbingBean = c_viewModel?.speakerBean?.value
                SpUtils.getInstance().putString(AppConfig.SPEAKER_SPEED, "${speeds[position]}")
                dubbingBean?.speed = "${speeds[position]}"
                c_viewModel?.speakerBean?.value = dubbingBean
                // Set on every pick, even when the same speed is chosen again.
                SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, true);

            }

        })
        contentView.findViewById<RecyclerView>(com.wzpyzs.dub.R.id.recyclerView).adapter = adapter
        contentView.findViewById<TextView>(com.wzpyzs.dub.R.id.tv_close).setOnClickListener {

            dismiss()
        }
        adapter.submitList(speeds)

        // Dimming happens when the popup is built, not when it is shown; only the dismiss listener
        // below restores 1f.
        bgAlpha(mcontext!!,0.5f)
        setOnDismissListener(PopupWindow.OnDismissListener {
            bgAlpha(mcontext!!,1f)
        })

    }
}
