/*
 * Binds SampleTextBean rows to the text-example layout, and each row's buttons go through
 * AdapterSampleTextListenter. Selecting a row hands the bean to the viewModel of the hosting
 * SampleTextListActivity, so context must be that activity.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextExampleItemBinding
import com.fensazo.dubtts.make.activity.SampleTextListActivity
import com.fensazo.dubtts.make.bean.SampleTextBean
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter
import com.wzpyzs.dub.R

/** One group's sample texts: select one (for the whole screen), or show it whole. */
class SampleTextAdapter(val context: Context) : ListAdapter<SampleTextBean, SampleTextAdapter.Holder>(
    object : DiffUtil.ItemCallback<SampleTextBean>() {
        /**
         * Rows match only as the same object and their contents always count as changed, so a new
         * list rebinds every kept row.
         */
        override fun areItemsTheSame(oldItem: SampleTextBean, newItem: SampleTextBean) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SampleTextBean, newItem: SampleTextBean) = false
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_text_example_list, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = getItem(position)
        holder.binding.setListener(object : AdapterSampleTextListenter {
            override fun onclickSelect(view: View) {
                (context as SampleTextListActivity).viewModel.select(bean)
                // Every row is rebound, since select may have changed beans other than this one.
                notifyDataSetChanged()
            }

            override fun onclickMore(view: View) {
                // Only this row's c_ismore flag flips, so only this row is rebound.
                bean.c_ismore = !bean.c_ismore
                notifyItemChanged(position)
            }
        })
        holder.binding.setSampleTextBean(bean)
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: TextExampleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
