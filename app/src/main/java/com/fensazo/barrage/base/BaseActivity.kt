package com.fensazo.barrage.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fensazo.dubtts.view.LoadingDialog

/**
 * setContentView(layout) inflates and binds the layout into [binding], then runs initView and initData.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    @JvmField
    var dialog_load: LoadingDialog? = null

    fun getDialog_load(): LoadingDialog? = dialog_load

    /** Looks an id up in this activity's views: R.id.x.findViewById<TextView>(). */
    @JvmName("findViewOf")
    fun <T : View> Int.findViewById(): T = this@BaseActivity.findViewById(this)

    abstract fun initView()

    abstract fun initData()

    override fun setContentView(layoutResID: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        super.setContentView(binding.root)
        dialog_load = LoadingDialog(this)
        initView()
        initData()
    }
}
