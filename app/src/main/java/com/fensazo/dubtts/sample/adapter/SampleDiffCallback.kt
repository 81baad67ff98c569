/*
 * Rows match only by identity, so a list of new SampleBean objects replaces every row; content
 * compares name and size.
 */
package com.fensazo.dubtts.sample.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.sample.bean.SampleBean

class SampleDiffCallback : DiffUtil.ItemCallback<SampleBean>() {
    override fun areItemsTheSame(oldItem: SampleBean, newItem: SampleBean) = oldItem === newItem

    override fun areContentsTheSame(oldItem: SampleBean, newItem: SampleBean) =
        oldItem.c_name == newItem.c_name && oldItem.c_size == newItem.c_size
}
