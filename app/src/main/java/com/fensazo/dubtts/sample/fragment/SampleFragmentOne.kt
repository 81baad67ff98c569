/*
 * Shows the product list in a RecyclerView. initData asks the activity-scoped SampleModel to fetch
 * products, and initView binds SampleOneAdapter to the model's lisdata so that each fetched list
 * replaces the rows. initView reads view!!, so it can only run after onCreateView has returned.
 */
package com.fensazo.dubtts.sample.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RecyclerPanelBindingBase

import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.sample.adapter.SampleOneAdapter
import com.fensazo.dubtts.sample.model.SampleModel

class SampleFragmentOne : BaseFragmentKt<RecyclerPanelBindingBase>() {



    override fun initData() {
        viewmodel.loadData()
    }

    override fun initView() {
        // The adapter receives the model as well as the context; the model implements
        // ProductModelListenter, whose handlers look items up in lisdata by position.
        val adapter= SampleOneAdapter(requireContext(), viewmodel)
        val recyclerView =view!!.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.adapter=adapter

        // Each emitted product list replaces the adapter contents; the observer is removed with
        // this fragment's view.
        viewmodel.lisdata.observe(viewLifecycleOwner, Observer<ArrayList<ProductBean>> {
            adapter?.submitList(it)
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View{
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_sample_one, container, false)
    }
    /**
     * The model is scoped to the activity, so this fragment and SampleFragmentTwo share one
     * SampleModel; requireActivity throws if the fragment is not attached on first access.
     */
    private val viewmodel: SampleModel by lazy {
        ViewModelProviders.of(requireActivity()).get(SampleModel::class.java)

    }


}
