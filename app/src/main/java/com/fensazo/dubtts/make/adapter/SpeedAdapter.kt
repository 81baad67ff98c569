/*
 * Binds speed label strings to SpeedItemBinding rows and reports a tapped row's position through
 * OnclickListenterItem. The owner maps that position back to a speed.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpeedItemBinding

/** The speeds of SpeedPopupWindow; a tap hands on its position. */
class SpeedAdapter(val context: Context, val listener: OnclickListenterItem) :
    ListAdapter<String, SpeedAdapter.Holder>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings compare by value, so two equal labels count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    interface OnclickListenterItem {
        fun onclick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SpeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setTitle(getItem(position))
        // The listener receives the position captured when the row was bound.
        holder.binding.setClickListener { listener.onclick(position) }
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: SpeedItemBinding) : RecyclerView.ViewHolder(binding.root)
}
