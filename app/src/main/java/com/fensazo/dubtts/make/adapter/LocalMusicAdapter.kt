/*
 * Lists the device's audio files for picking background music, and holds two top-level helpers
 * that OnlineMusicAdapter also uses. Tapping a row calls pickMusic, which merges the music into
 * the DubbingBean JSON under AppConfig.SPEAKER, raises NEEDMAKE and closes the screen. The play
 * button calls togglePlay on the model's list, then records the row in play_position so the next
 * toggle knows which row to stop. Rows read their list and play state from the musicModel of the
 * hosting LocalMusicActivity, so context must be that activity.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocalMusicItemBinding
import com.fensazo.dubtts.make.activity.LocalMusicActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.wzpyzs.dub.R

/** Stores the picked background music under SPEAKER and closes the picking screen. */
fun pickMusic(context: Context, bean: MusicBean, source: String, url: String?, path: String) {
    // Any running preview stops before the screen closes.
    MusicPlayer.get().release()
    // If Gson yields null for the stored value, a fresh DubbingBean is used and only the music
    // fields below get set; otherwise the other stored settings are written back unchanged.
    val data = Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java) ?: DubbingBean()
    data.c_background_music_name = bean.resource_name
    data.c_background_music_path = path
    data.music_source = source
    data.music_url = url
    SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(data))
    // With NEEDMAKE true, MakeModel.make synthesizes again instead of reusing its last file.
    SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
    (context as Activity).finish()
}

/** Plays (toggles) row position of list, the one playing before stops. */
fun togglePlay(list: List<MusicBean>, position: Int, playing: Int, context: Context, url: String?, done: () -> Unit) {
    MusicPlayer.get().release()
    // Only the row that was playing is cleared; getOrNull skips a play_position past the end of
    // the list, for example playing 7 in a 5-row list.
    if (position != playing) list.getOrNull(playing)?.c_play = false
    list[position].c_play = !list[position].c_play
    // Example: playing is 2 and row 5 is tapped, so row 2 goes off and row 5 goes on and plays
    // from the start. If row 5 is tapped again, it flips off and, since the player was already
    // released, nothing plays.
    if (list[position].c_play) {
        MusicPlayer.get().position = 0
        // When playback ends, the row is marked stopped and done redraws it.
        MusicPlayer.get().play(url, context) {
            list[position].c_play = false
            done()
        }
    }
    // done also runs at once, so the new flags are shown before playback ends.
    done()
}

class LocalMusicAdapter(val context: Context) : ListAdapter<MusicBean, LocalMusicAdapter.Holder>(MusicDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_localmusic_list, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The model lives on the activity, so this cast fails for any other context.
        val model = (context as LocalMusicActivity).musicModel
        holder.binding.setListener(object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                val bean = getItem(position)
                // Local music has no separate URL, so the file path serves as both url and path; a
                // null path is stored as empty.
                pickMusic(context, bean, "local", bean.path, bean.path ?: "")
            }

            override fun onclickPlay(view: View) {
                val list = model.lidata_music_lis.value ?: return
                // The list is changed in place and then reassigned to the LiveData, so observers
                // see the new c_play flags.
                togglePlay(list, position, model.play_position, context, list[position].path) {
                    model.lidata_music_lis.value = list
                }
                // play_position is written only after togglePlay, which needs the previous value
                // to stop that row.
                model.play_position = position
            }
        })
        holder.binding.setMusicBean(getItem(position))
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: LocalMusicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
