/*
 * Matches works by uuid; content uses data-class equality, which skips the body flags c_select,
 * c_open and c_play.
 */
package com.fensazo.dubtts.product.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.product.bean.ProductBean

class ProductDiffCallback : DiffUtil.ItemCallback<ProductBean>() {
    override fun areItemsTheSame(oldItem: ProductBean, newItem: ProductBean) = oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: ProductBean, newItem: ProductBean) = oldItem == newItem
}
