/*
 * Two speakers count as one item when their resource_ext voice ids match. Contents compare with
 * equals, which for this plain class means the same object.
 */
package com.fensazo.dubtts.make.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.PlayerBean

class DubbingDiffCallback : DiffUtil.ItemCallback<PlayerBean>() {
    override fun areItemsTheSame(oldItem: PlayerBean, newItem: PlayerBean) = oldItem.resource_ext == newItem.resource_ext

    override fun areContentsTheSame(oldItem: PlayerBean, newItem: PlayerBean) = oldItem == newItem
}
