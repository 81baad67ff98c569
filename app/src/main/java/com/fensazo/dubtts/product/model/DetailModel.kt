/*
 * Holds the state for a detail screen: a speaker restored from preferences, a playing flag that
 * starts false, and an image path copied from that speaker when the model is built.
 */
package com.fensazo.dubtts.product.model

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.listener.DetailModelListenter
import com.fensazo.dubtts.utils.AppConfig

class DetailModel(context: Context) : ViewModel(), DetailModelListenter {
    var speakerBean:MutableLiveData<DubbingBean>
    val isplaying=MutableLiveData<Boolean>(false)
    val img_path=MutableLiveData<String>("")

    protected var context: Context
    init {
        this.context=context
        // The speaker is stored as JSON under AppConfig.SPEAKER. If parsing yields null, the !! on
        // the next line throws during construction, so a speaker must be saved before this model
        // is created.
        speakerBean= MutableLiveData<DubbingBean>(
            Gson().fromJson<DubbingBean>(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java))
        img_path.value=speakerBean.value!!.c_path
    }

    override fun onclickPlay(view: View) {

    }
}
