/*
 * Loads the sample-text groups and then one group's texts from the resource list into LiveData for
 * the screen, and tracks a single chosen text. loadData fills titles, and getData(value) fills
 * lisdata for one group. select moves the c_isselect flag to the new bean. onclickSure writes that
 * text into the stored SPEAKER settings, sets NEEDMAKE and finishes the activity.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.SampleTextBean
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil

/** Text samples: the groups, one group's texts, and the text picked for the make screen. */
class SampleTextModel(val context: Context) : ViewModel() {
    val titles = MutableLiveData<List<GroupBean>>()
    val lisdata = MutableLiveData<List<SampleTextBean>>()
    /** Whether a text is selected (shows the sure button). */
    val booleanl = MutableLiveData(false)
    /**
     * The bean now flagged; kept so the next select can clear its flag even when that bean sits on
     * another page.
     */
    var selected: SampleTextBean? = null

    fun loadData() {
        HttpDefine.get().getResourceList("getTextTabs", null, GroupBean::class.java,
            object : HttpDefine.CallbackListenter_data<GroupBean> {
                override fun onSuccess(data: List<GroupBean>) {
                    titles.value = data
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }

    fun getData(value: String) {
        HttpDefine.get().getResourceList("getTextList", value, SampleTextBean::class.java,
            object : HttpDefine.CallbackListenter_data<SampleTextBean> {
                override fun onSuccess(data: List<SampleTextBean>) {
                    lisdata.value = data
                }

                override fun onError(msg: String) = ToastUtil.showToast(msg)
            })
    }

    /** Selects one text of all pages. */
    fun select(bean: SampleTextBean) {
        // Clearing the old flag first keeps at most one bean marked; picking the same bean again
        // leaves it marked.
        selected?.c_isselect = false
        bean.c_isselect = true
        selected = bean
        booleanl.value = true
    }

    /** The selected text becomes the make screen's text. */
    fun onclickSure(view: View) {
        // With nothing selected the click does nothing.
        val text = selected?.resource_introduce ?: return
        // With no SPEAKER JSON stored yet, a default DubbingBean is used, so only the text is set
        // and every other stored setting is kept.
        val bean = Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java) ?: DubbingBean()
        bean.c_speaker_str = text
        SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(bean))
        SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
        (context as Activity).finish()
    }
}
