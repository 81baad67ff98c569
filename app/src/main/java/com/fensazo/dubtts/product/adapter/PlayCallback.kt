package com.fensazo.dubtts.product.adapter

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import com.fensazo.dubtts.product.bean.ProductBean

/** When a work's preview ends: its row shows as stopped again. */
class PlayCallback(
    private val list: ArrayList<ProductBean>, private val position: Int, private val adapter: ProductAdapter
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        list[position].c_play = false
        (adapter.cModel.lisdata as MutableLiveData<ArrayList<ProductBean>>).value = list
    }
}
