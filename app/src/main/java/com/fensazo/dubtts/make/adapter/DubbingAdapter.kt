/*
 * Lists the PlayerBean voices inside DubbingListActivity, and each bound row gets a listener that
 * captures its position. Choosing a row first asks HttpManager.isShowVip, then applies the choice
 * at once, shows the VIP dialog, or applies it after a reward video closes. Applying a choice
 * writes the voice's ext, name and image into the stored SPEAKER JSON, sets NEEDMAKE and finishes
 * the activity. The play button toggles a preview through the activity's view model, which shares
 * lidata_dubbing_lis and play_position with the tab adapter. Each path casts context to
 * DubbingListActivity.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.view.VipDialog
import com.qx.toponads.AdListener
import com.qx.toponads.RewardVideoAdUtlis

import app.databinding.DubbingItemBinding

class DubbingAdapter(val context: Context) : ListAdapter<PlayerBean, DubbingAdapter.FavouriteViewHolder>(
    DubbingDiffCallback()
) {

    /**
     * The position is captured when the row is bound, so it indexes the view model list as it was
     * at that bind.
     */
    private fun onCreateListener(position: Int): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                // "0": use directly, "1": show the VIP dialog, "2": watch a reward video first
                HttpManager.isShowVip("mfzb"){
                    // A null reply, or any reply other than the three handled, does nothing.
                    it?.let {
                        when(it){
                            "0"->{
                                doclick(position)
                            }
                            "1"->{
                                VipDialog(context as DubbingListActivity).show()
                            }
                            "2"->{
                                RewardVideoAdUtlis.loadAd(context as DubbingListActivity, object : AdListener {
                                    // The selection is applied only after the ad closes, and the
                                    // view is reported just before.
                                    override fun OnAdClose(mATAdInfo: ATAdInfo?) {
                                        super.OnAdClose(mATAdInfo)
                                        HttpManager.reportVideo()
                                        doclick(position)
                                    }
                                })
                            }
                        }
                    }
                }



            }

            override fun onclickPlay(view: View) {
                val viewModel = (context as DubbingListActivity).viewModel
                // Any running preview is stopped before flags change, so at most one row plays.
                viewModel.stop()
                val value = viewModel.lidata_dubbing_lis.value
                // Tapping another row clears the old row's flag; for example, with play_position
                // 2, tapping row 5 sets row 2 false, turns row 5 true, speaks it and stores 5, and
                // tapping row 5 again turns it false without speaking.
                if (position != viewModel?.play_position) {
                    value!![viewModel.play_position].c_play = false
                }
                value!![position].c_play = !value[position].c_play
                // Reassigning the same list notifies observers so the bound rows redraw their play
                // state.
                viewModel.lidata_dubbing_lis.value = value
                if (value[position].c_play) {
                    viewModel.speak(value[position].resource_ext, value[position].resource_type)
                }
                viewModel.play_position = position
            }
        }
    }


    /**
     * Reads the row from the view model's list, not from getItem, so both lists must agree by
     * index.
     */
    fun doclick(position:Int){
        val dubbingList = (context as DubbingListActivity).viewModel.lidata_dubbing_lis.value
        val dubbingBean: PlayerBean = dubbingList!![position]
        val prefs = SpUtils.getInstance()
        // Only three fields are overwritten, so the rest of the stored speaker JSON is kept.
        val bean = Gson().fromJson<DubbingBean>(prefs.getString(AppConfig.SPEAKER), DubbingBean::class.java)
        bean.c_speaker = dubbingBean.resource_ext
        bean.c_name = dubbingBean.resource_name
        bean.c_path = dubbingBean.resource_img
        val speakerPrefs = SpUtils.getInstance()
        speakerPrefs.putString(AppConfig.SPEAKER, Gson().toJson(bean))
        val makePrefs = SpUtils.getInstance()
        makePrefs.putBoolean(AppConfig.NEEDMAKE, true)
        (context as DubbingListActivity).finish()
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val favourite = getItem(position)
        val listener = onCreateListener(position)
        holder.bind(listener, favourite)
        // The tag holds the bound row's bean.
        holder.itemView.tag = favourite
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val withDataBinding = DubbingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavouriteViewHolder(withDataBinding)
    }

    class FavouriteViewHolder(private val binding: DubbingItemBinding) :

        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterDubbingListenter, item: PlayerBean) {

            binding.apply {
                this.listener = listener
                this.playerBean = item
                executePendingBindings()
            }
            // The cover image is shown only when resource_duration is exactly the string "1".
            binding.coverImage.visibility = if(item.resource_duration == "1") View.VISIBLE else View.GONE
        }





    }
}
