/*
 * Loads the imageFromUrl binding attribute's address into an ImageView through Glide,
 * center-cropped.
 */
package com.fensazo.dubtts.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.wzpyzs.dub.R

/**
 * 用 Glide 把图片地址加载到 ImageView
 */
@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(
    view: ImageView,
    imageUrl: String?
) {
    // The same drawable shows while loading and on failure, including a null address.
    Glide.with(view.context).asBitmap()
        .load(imageUrl)
        .placeholder(R.drawable.dubbing_player)
        .error(R.drawable.dubbing_player)
        .centerCrop()
        .into(view)

}
