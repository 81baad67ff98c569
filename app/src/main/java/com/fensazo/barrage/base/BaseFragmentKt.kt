package com.fensazo.barrage.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The view that onCreateView inflates is bound into [binding], then initView and initData run.
 */
abstract class BaseFragmentKt<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        initView()
        initData()
    }
}
