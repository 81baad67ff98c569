/*
 * Two rows count as one item only when they are the same object, and their contents always count
 * as changed, so every kept row is rebound.
 */
package com.fensazo.dubtts.make.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.MusicBean

class MusicDiffCallback : DiffUtil.ItemCallback<MusicBean>() {
    override fun areItemsTheSame(oldItem: MusicBean, newItem: MusicBean) = oldItem === newItem

    override fun areContentsTheSame(oldItem: MusicBean, newItem: MusicBean) = false
}
