/*
 * Shows the sample texts for one title in a RecyclerView. The texts live in a fragment-scoped
 * SampleTextModel, while the title entry at c_index comes from an activity-scoped instance of the
 * same class, and its value is passed to getData. initData reuses a cached non-empty list and
 * loads only otherwise, then observes lisdata so each load refreshes the adapter.
 */
package com.fensazo.dubtts.make.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBaseBinding
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.make.adapter.SampleTextAdapter
import com.fensazo.dubtts.make.model.SampleTextModel
import com.fensazo.dubtts.utils.CoreViewModelFactory

class SampleTextFragment(var c_index:Int) : BaseFragmentKt<TitleBaseBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_text_sample,container,false)
    }
    /**
     * Stays null until initData runs, hence the safe calls in onResume.
     */
    var adapter : SampleTextAdapter? = null
    /**
     * Scoped to this fragment, so a list loaded earlier is still present when the view is rebuilt
     * and initData can skip the reload.
     */
    private val viewModel by lazy { ViewModelProviders.of(this,CoreViewModelFactory(requireActivity()!!)).get(
        SampleTextModel::class.java) }
    val viewModelmain by lazy { ViewModelProviders.of(requireActivity(),CoreViewModelFactory(requireContext()!!)).get(
        SampleTextModel::class.java) }
    override fun initData() {
        adapter = SampleTextAdapter(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val li = viewModelmain.titles.value?.get(c_index)
        // Throws unless the shared titles list already holds an entry at c_index.
        var value = li?.value!!
        if (viewModel.lisdata.value!=null){
            if (viewModel.lisdata.value!!.size>0){
                adapter?.submitList(viewModel.lisdata.value!!)
                adapter?.notifyDataSetChanged()
            }else
                viewModel.getData(value)
        }else
            viewModel.getData(value)
        viewModel.lisdata.observe(viewLifecycleOwner, Observer { list->
            adapter?.submitList(list)
            // Redraws every row even if submitList receives a list already shown.
            adapter?.notifyDataSetChanged()
        })

    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        // Redraws all rows each time the fragment becomes visible again.
        adapter?.notifyDataSetChanged()
    }

}
