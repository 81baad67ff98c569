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
    // imageUrl is nullable and goes into the chain unchecked; dubbing_player is passed to two of
    // the calls.
    Glide.OooOOoo(view.context).OooO0O0()
        .o0Oo0oo(imageUrl)
        .OoooO0O(R.drawable.dubbing_player)
        .OooO0oo(R.drawable.dubbing_player)
        .OooO0OO()
        .into(view)

}
