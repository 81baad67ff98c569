/*
 * Drives a RecyclerView of saved dubbing works (ProductBean), giving each row a listener object
 * built at bind time that captures the row's position and item. Row taps either toggle selection
 * while cModel.is_delete is true or open VoiceDetailActivity; the other actions delete through
 * HttpDefine, copy a work's settings into the stored SPEAKER JSON and switch to the home tab,
 * export behind a mode check from HttpManager, or toggle playback. Shared state lives in cModel:
 * lisdata, is_delete and play_position. Most actions cast context to MainActivity for its loading
 * dialog, navigation and makeModel.
 */
package com.fensazo.dubtts.product.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding
import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefUtil
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.withArguments
import com.fensazo.dubtts.view.EditNameDialog
import com.fensazo.dubtts.view.VipDialog
import com.qx.toponads.AdListener
import com.qx.toponads.RewardVideoAdUtlis
import com.wzpyzs.dub.R

class ProductAdapter(val context: Context, model: ProductModel) :
    ListAdapter<ProductBean, ProductAdapter.FavouriteViewHolder>(ProductDiffCallback()) {

    /**
     * Callbacks wired into the item layout through data binding; each takes the clicked view but
     * the implementations below act only on the captured position and bean.
     */
    interface AdapterProductListenter {
        fun onclickPlay(view: View)
        fun onclickMore(view: View)
        fun onclickUpdateName(view: View)
        fun onclickDelete(view: View)
        fun onclickExport(view: View)
        fun onclickEdit(view: View)

        fun onclickItem(view: View)
    }


    companion object {
        /** Overwrites the stored SPEAKER settings with a work's values and its background music path. */
        fun saveSpeaker(bean: ProductBean, path: String) {
            val gson = Gson()
            // Starts from the currently stored SPEAKER settings, so any DubbingBean field not
            // assigned below keeps its stored value.
            val data = gson.fromJson(
                SharedPrefUtil.getInstance()
                    .getString(AppConfig.SPEAKER),
                DubbingBean::class.java
            )
            data.c_speaker = bean.narrators

            data.speed = bean.speed
            data.c_speaker_str = bean.text
            data.c_background_music_path = path
            data.c_background_music_name = bean.music_name
            data.music_source = bean.music_source
            data.music_url = bean.music_url
            data.c_speaker_path = ""
            data.c_name = bean.narrators1

            data.c_anchor_volume = bean.voice_sound
            data.c_bacgroup_volume = bean.music_sound
            data.c_tex_delay = bean.play_delay
            data.c_back_delay = bean.music_duration
            data.c_path = bean.img_url
            // The merged settings replace the stored SPEAKER entry as JSON.
            SharedPrefUtil.getInstance()
                .putString(AppConfig.SPEAKER, Gson().toJson(data))
        }
    }

    /**
     * Holds the binding most recently inflated in onCreateViewHolder, which onBindViewHolder uses
     * to set productModel.
     */
    var bind: ProductItemBinding? = null
    var cModel: ProductModel = model


    /**
     * Position and bean are fixed when the row is bound, so every action refers to the item shown
     * at that bind.
     */
    private fun onCreateListener(position: Int, bean: ProductBean): AdapterProductListenter {
        return object : AdapterProductListenter {
            override fun onclickItem(view: View) {
                // When is_delete is true, taps toggle c_select, redraw all rows and call
                // cModel.notifiDeleteSize; otherwise the item opens in VoiceDetailActivity under
                // the key "bean".
                if (cModel.is_delete.value!!) {
                    bean.c_select = !bean.c_select
                    notifyDataSetChanged()
                    cModel.notifiDeleteSize()
                } else {
                    val intent = Intent(context, VoiceDetailActivity::class.java)
                    intent.withArguments("bean" to getItem(position))
                    context.startActivity(intent)
                }
            }

            override fun onclickDelete(view: View) {
                (context as MainActivity).dialog_load?.let {
                    it.show()
                }

                // The uuid is read from cModel.lisdata at this position, and the server result is
                // handled by DeleteProductCallback holding this adapter.
                HttpDefine.get().deleteProduct(
                    (cModel.lisdata.value as ArrayList<ProductBean>).get(position).uuid,

                    DeleteProductCallback(this@ProductAdapter)
                )
            }

            override fun onclickEdit(view: View) { //编辑
                (context as MainActivity).dialog_load?.let {
                    it.show()
                }
                val bean = getItem(position)
                // The background music path is resolved asynchronously; only in its callback are
                // the loading dialog dismissed, the settings saved, the home tab selected,
                // makeModel refreshed and NEEDMAKE set.
                DubTtsUtils.get()
                    .findbackMusicPath(bean.music_source, context, bean.music_url,
                        object : CallbackListenter {
                            override fun callback(path: String) {
                                (context as MainActivity).dialog_load?.dismiss()
                                saveSpeaker(bean, path)

                                (context as MainActivity).binding.bottomNavigationView.selectedItemId =
                                    R.id.navHomeFragment
                                (context as MainActivity).makeModel.refreshtwo()

                                SharedPrefUtil.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
                            }

                        })
            }

            /**
             * 导出 0 可 1vip 2广告
             */
            override fun onclickExport(view: View) {
                HttpManager.isShowVip("mfdc") {
                    // Any result other than "0", "1" or "2" does nothing.
                    when (it) {
                        "0" -> {
                            cModel.onclickExportMP3(position)//可点击s
                        }

                        "1" -> {//vip
                            VipDialog(context as MainActivity).show()
                        }

                        "2" -> {//广告
                            // Export happens only once the reward ad is closed, after the view is
                            // reported through HttpManager.reportVideo.
                            RewardVideoAdUtlis.loadAd(context as MainActivity, object : AdListener {
                                override fun OnAdClose(atAdInfo: ATAdInfo?) {
                                    super.OnAdClose(atAdInfo)
                                    HttpManager.reportVideo()
                                    cModel.onclickExportMP3(position)//可点击s
                                }
                            })
                        }
                    }
                }
            }

            override fun onclickUpdateName(view: View) {
                //修改名称
                val bean = getItem(position)
                // The dialog gets the row position and current opus_name, and UpdateNameCallback
                // receives the adapter and the bean to apply the new name.
                EditNameDialog(
                    context as Activity,
                    position,
                    bean.opus_name,
                    UpdateNameCallback(this@ProductAdapter, bean)
                )

                    .show()
            }

            override fun onclickMore(view: View) {
                //展开收起更多
                bean.c_open = !bean.c_open
                // Redraws all rows so the row can show or hide its extra actions according to
                // c_open.
                notifyDataSetChanged()
            }

            override fun onclickPlay(view: View) {
                //播放
                val list: ArrayList<ProductBean> = cModel.lisdata.value as ArrayList<ProductBean>
                // The player is released before any state change, so a tap always stops the
                // current sound. Example: row 2 playing, tap row 5 clears row 2's c_play, sets row
                // 5's to true, stores play_position 5 and starts row 5; tapping row 5 again skips
                // the reset, flips c_play to false and plays nothing.
                MusicPlayer.get().release()
                if (position != cModel.play_position) {
                    // getOrNull covers a play_position that lies outside the current list.
                    list.getOrNull(cModel.play_position)?.c_play = false
                }

                list.get(position).c_play = !list.get(position).c_play
                (cModel.lisdata as MutableLiveData<ArrayList<ProductBean>>).value = list
                cModel.play_position = position

                if (list.get(position).c_play)
                    MusicPlayer.get()
                        .play(list.get(position).mp3_url, context, PlayCallback(list, position, this@ProductAdapter))
            }
        }

    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val data = getItem(position)
        bind!!.productModel = cModel
        holder.bind(onCreateListener(position, data), data)
        // The row's item is kept in the view's tag so code holding only the view can reach it.
        holder.itemView.tag = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        bind = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteViewHolder(bind!!)
    }

    class FavouriteViewHolder(private val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            listener: AdapterProductListenter,
            item: ProductBean
        ) {
            binding.listener = listener
            binding.productBean = item

            // Applies the new listener and item at once instead of on the next frame, so a
            // recycled row doesn't briefly show the previous item.
            binding.executePendingBindings()

        }


    }


}
