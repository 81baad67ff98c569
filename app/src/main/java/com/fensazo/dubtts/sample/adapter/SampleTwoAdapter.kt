/*
 * Binds SampleBean rows to a list through data binding. Each row gets its item, a click listener
 * built for its position, and a tag on its view holding the item. The listener's three callbacks
 * have empty bodies, so export, play and item taps on these rows change nothing.
 */
package com.fensazo.dubtts.sample.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensazo.dubtts.make.listener.AdapterSampleListenter
import com.fensazo.dubtts.sample.bean.SampleBean
import app.databinding.SampleListItemBinding

class SampleTwoAdapter(val context: Context) : ListAdapter<SampleBean, SampleTwoAdapter.FavouriteViewHolder>(SampleDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = SampleListItemBinding.inflate(from, parent, false)
        return FavouriteViewHolder(binding)
    }
    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val data = getItem(position)
        val listenter = onCreateListener(position)
        holder.bind(listenter, data)
        holder.itemView.tag = data
    }

    class FavouriteViewHolder(private val binding: SampleListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: AdapterSampleListenter, item: SampleBean) {
            binding.listener = listener
            binding.sampleBean = item
            // Applies the listener and item to the views now rather than on the next frame, so a
            // recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    /**
     * A new listener object is made on every bind.
     */
    private fun onCreateListener( position : Int): AdapterSampleListenter {
        val onClickListener = object : AdapterSampleListenter {
            override fun onclickExport(view : View) {
            }

            override fun onclickPlay(view : View) {
            }

            override fun onclickItem(view : View) {
            }
        }
        return onClickListener
    }
}
