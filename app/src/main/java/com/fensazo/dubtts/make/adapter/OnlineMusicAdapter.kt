/*
 * Shows one online music category from OnlineMusicModel.lisdata_01 in the same row layout as local
 * music, using pickMusic and togglePlay from LocalMusicAdapter. Picking a row resolves its
 * resource_url to a file path through DubTtsUtils.findbackMusicPath and stores it with source
 * online. Playing hands resource_url straight to MusicPlayer.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocalMusicItemBinding
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.utils.DubTtsUtils
import com.wzpyzs.dub.R

/** One category of online music: play a track, or pick it (fetched to a local file first). */
class OnlineMusicAdapter(val context: Context, val model: OnlineMusicModel) :
    ListAdapter<MusicBean, OnlineMusicAdapter.Holder>(MusicDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_localmusic_list, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setListener(object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                val bean = getItem(position)
                DubTtsUtils.get().findbackMusicPath("online", context, bean.resource_url, object : CallbackListenter {
                    override fun callback(path: String) {
                        // An empty path means no file was resolved, so nothing is stored and the
                        // screen stays open. On success the URL is kept as music_url beside the
                        // local path.
                        if (path.isNotEmpty()) pickMusic(context, bean, "online", bean.resource_url, path)
                    }
                })
            }

            override fun onclickPlay(view: View) {
                val list = model.lisdata_01.value ?: return
                // The shared list is changed in place and reassigned to lisdata_01 so observers
                // see the new c_play flags.
                togglePlay(list, position, model.play_position, context, list[position].resource_url) {
                    model.lisdata_01.value = list
                }
                // This is updated after togglePlay, which needs the old row to stop it.
                model.play_position = position
            }
        })
        holder.binding.setMusicBean(getItem(position))
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: LocalMusicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
