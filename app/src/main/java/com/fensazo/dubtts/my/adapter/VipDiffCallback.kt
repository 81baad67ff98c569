/*
 * Diffs Gds plans for a RecyclerView: plans with equal names count as the same item, which is
 * redrawn when its price, remarks or selection changes.
 */
package com.fensazo.dubtts.my.adapter

import androidx.recyclerview.widget.DiffUtil
import com.gtdev5.geetolsdk.mylibrary.beans.Gds

class VipDiffCallback : DiffUtil.ItemCallback<Gds>() {
    override fun areItemsTheSame(oldItem: Gds, newItem: Gds): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: Gds, newItem: Gds): Boolean =
        oldItem.name == newItem.name && oldItem.price == newItem.price &&
            oldItem.remarks == newItem.remarks && oldItem.isSelect == newItem.isSelect
}
