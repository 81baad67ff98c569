/*
 * Fetches online music categories and one category's tracks through HttpDefine.getResourceList,
 * and publishes them to titles and lisdata_01. loadData comes first. getData takes a category's
 * value and replaces the single list, which OnlineMusicAdapter reads and changes in place for play
 * state.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.utils.HttpDefine
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil

/** Online background music: the categories, and one category's list. */
class OnlineMusicModel(val context: Context) : ViewModel() {
    val titles = MutableLiveData<List<GroupBean>>()
    val lisdata_01 = MutableLiveData<List<MusicBean>>()
    var play_position = 0

    fun loadData() {
        HttpDefine.get().getResourceList("getMusicTabs", null, GroupBean::class.java,
            object : HttpDefine.CallbackListenter_data<GroupBean> {
                override fun onSuccess(data: List<GroupBean>) {
                    titles.value = data
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }

    fun getData(value: String) {
        HttpDefine.get().getResourceList("getMusicList", value, MusicBean::class.java,
            object : HttpDefine.CallbackListenter_data<MusicBean> {
                override fun onSuccess(data: List<MusicBean>) {
                    // Every track's c_source gets the same fixed label, unlike local tracks, where
                    // it holds the artist.
                    data.forEach { it.c_source = "在线音乐" }
                    lisdata_01.value = data
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }
}
