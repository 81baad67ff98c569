/*
 * Shows the list of works from a ProductModel shared at activity scope. initData asks the model to
 * load, and initView sets up the title bar and the adapter and registers two observers. One
 * observer resubmits each new list and swaps between the list and the empty-state view. The other
 * rebuilds the adapter whenever is_delete changes and flips the right-hand title text.
 */
package com.fensazo.dubtts.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.product.adapter.ProductAdapter
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.utils.CoreViewModelFactory

import app.databinding.TitleListBinding

class NavProductFragment : BaseFragmentKt<TitleListBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance. Lazy, so
     * requireActivity is not called before the fragment is attached.
     */
    private val viewmodel : ProductModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            CoreViewModelFactory(requireContext())
        ).get(
            ProductModel::class.java
        )
    }
    var adapter : ProductAdapter?=null
    override fun initData() {

        viewmodel.loadData()

    }

    override fun initView() {
        binding.mTitleBinding.rightText.text="批量删除"
        binding.mTitleBinding.titleText.text="作品"
        binding.mTitleBinding.backButton.visibility = View.INVISIBLE
        binding.setLifecycleOwner(this)
        adapter = ProductAdapter(requireContext(), viewmodel)
        // view!! throws unless initView runs after onCreateView has returned a view.
        view!!. findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Seeds the adapter with the current value, which may still be null before loadData
        // finishes.
        adapter?.submitList(viewmodel.lisdata.value)
        viewmodel.lisdata.observe(this, Observer {
            adapter?.submitList(it)
            // Forces every row to rebind, whatever submitList changed.
            adapter?.notifyDataSetChanged()
            viewmodel.notifiDeleteSize()
            // A null or empty list hides the RecyclerView and shows mTvTitle in its place.
            if(it!=null&&it.size>0){
                binding.mRecyclerView.visibility = View.VISIBLE
                binding.mTvTitle.visibility = View.GONE
            }else{
                binding.mRecyclerView.visibility = View.GONE
                binding.mTvTitle.visibility = View.VISIBLE
            }

        })

        binding.setModel(viewmodel)
        //删除
        viewmodel.is_delete.observe(this, Observer {

            // Each is_delete change discards the old adapter and builds a new one from the current
            // list, so all rows are created again.
            adapter = null
            adapter = ProductAdapter(requireContext(), viewmodel)
            view!!. findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter?.submitList(viewmodel.lisdata.value)


            // true shows "完成", false shows "批量删除", the same text set in initView.
            binding.mTitleBinding.rightText.text=if(it)"完成" else "批量删除"
        })




    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_product, container, false)
    }
}
