/*
 * Queries MediaStore for every external audio file and publishes them as MusicBeans in
 * lidata_music_lis, alongside the play_position that LocalMusicAdapter uses. getMusicData runs the
 * query on the calling thread and sets the LiveData value directly, so it has to be called on the
 * main thread.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import android.provider.MediaStore
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.make.bean.MusicBean

/** The device's audio files, found through MediaStore. */
class LocalMusicModel(val context: Context) : ViewModel() {
    val lidata_music_lis = MutableLiveData<ArrayList<MusicBean>>()
    var play_position = 0

    fun getMusicData() {
        val list = ArrayList<MusicBean>()
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST),
            null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER
        )?.use {
            while (it.moveToNext()) {
                list.add(MusicBean().apply {
                    // Column indices follow the projection order: 0 title, 1 file path, 2 size in
                    // bytes, and 3 artist, which fills c_source.
                    resource_name = it.getString(0)
                    path = it.getString(1)
                    resource_size = Formatter.formatFileSize(context, it.getLong(2))
                    c_source = it.getString(3)
                })
            }
        }
        // A null cursor still publishes an empty list.
        lidata_music_lis.value = list
    }
}
