/*
 * Shows samples from the activity-shared SampleModel in a RecyclerView with SampleTwoAdapter. It
 * fetches nothing itself and hands lisdata_02 to the adapter once, in initView.
 */
package com.fensazo.dubtts.sample.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RecyclerListBinding

import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.sample.adapter.SampleTwoAdapter
import com.fensazo.dubtts.sample.model.SampleModel

class SampleFragmentTwo : BaseFragmentKt<RecyclerListBinding>() {

    private val viewmodel: SampleModel by lazy {
        ViewModelProviders.of(requireActivity()).get(SampleModel::class.java)

    }

    override fun initData() {
    }

    override fun initView() {
        val adapter= SampleTwoAdapter(requireContext())
        val recyclerView =view!!.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.adapter=adapter

        // Reads lisdata_02 once without observing it, so the rows reflect only the value present
        // now; a null value is passed on as is.
        adapter?.submitList(viewmodel.lisdata_02.value)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View{
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_sample_two, container, false)
    }
}
