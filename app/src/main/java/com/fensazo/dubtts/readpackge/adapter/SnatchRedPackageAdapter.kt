/*
 * Shows one red-packet image per Int item: item 0 is drawn opened with its hint hidden and its row
 * disabled, and every other item alternates between two images and shows the hint.
 */
package com.fensazo.dubtts.readpackge.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wzpyzs.dub.R

/**
 * 抢红包
 */
class SnatchRedPackageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_snatch_red_package) {

    override fun convert(holder: BaseViewHolder, position: Int) {
        val imageView = holder.getView(R.id.iv_image) as ImageView
        // Here position is the Int item itself, not the row; the row comes from
        // holder.adapterPosition, so even rows load ic_red_package_open_2.
        if (position == 0) {
            Glide.with(imageView).load(R.mipmap.ic_red_package_open).into(imageView)
            holder.setGone(R.id.tv_hint, true)
            holder.itemView.isEnabled = false
        } else {
            Glide.with(imageView).load(if (holder.adapterPosition % 2 == 0) R.mipmap.ic_red_package_open_2 else R.mipmap.ic_red_package_no_open).into(imageView)
            holder.setGone(R.id.tv_hint, false)
            holder.itemView.isEnabled = true
        }
    }
}
