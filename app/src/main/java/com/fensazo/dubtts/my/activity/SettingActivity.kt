/*
 * Hosts the settings screen: a SettingModel, built with this activity as its context, is bound to
 * the layout, and the activity is the lifecycle owner so the model's LiveData updates the views.
 */
package com.fensazo.dubtts.my.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.databinding.SettingBinding
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.model.SettingModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.wzpyzs.dub.R

/** Settings (SettingModel on activity_setting). */
class SettingActivity : BaseActivity<SettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    override fun initView() {
        binding.setSettingModel(ViewModelProviders.of(this, CoreViewModelFactory(this)).get(SettingModel::class.java))
        binding.lifecycleOwner = this
    }

    override fun initData() {}
}
