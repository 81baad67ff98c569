/*
 * Speaker tabs count as one item when their value fields match. DubbingTabBean is not a data
 * class, so contents match only for the same object.
 */
package com.fensazo.dubtts.make.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.DubbingTabBean

class DubbingTabDiffCallback : DiffUtil.ItemCallback<DubbingTabBean>() {
    override fun areItemsTheSame(oldItem: DubbingTabBean, newItem: DubbingTabBean) = oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: DubbingTabBean, newItem: DubbingTabBean) = oldItem == newItem
}
