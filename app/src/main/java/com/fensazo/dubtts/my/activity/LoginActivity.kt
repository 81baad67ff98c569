/*
 * Hosts the login form: a LoginModel built by CoreViewModelFactory is bound to the layout, and
 * model.onDestroy runs before the activity's own teardown.
 */
package com.fensazo.dubtts.my.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.databinding.LoginFormBinding
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.model.LoginModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.wzpyzs.dub.R

/** Log in with the phone number and an SMS code (LoginModel on activity_login). */
class LoginActivity : BaseActivity<LoginFormBinding>() {
    /**
     * Built lazily on first use; ViewModelProviders hands back the same instance for this activity
     * while it lives.
     */
    private val model by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).get(LoginModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    override fun initView() {
        binding.setModel(model)
        // Lets the model's LiveData drive the bound views.
        binding.lifecycleOwner = this
    }

    override fun initData() {}

    override fun onDestroy() {
        model.onDestroy()
        super.onDestroy()
    }
}
