/*
 * Binds product rows to a list, each with three actions: export, play a preview and open a detail
 * screen. Every bind creates a listener that closes over the row position. All actions read or
 * change state held in SampleModel: the c_play flag on each item, play_position and the lisdata
 * LiveData. Export first asks HttpManager with a key. It then exports at once, shows a VIP dialog,
 * or exports after a rewarded video closes, depending on the answer.
 */
package com.fensazo.dubtts.sample.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATAdInfo
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.listener.AdapterSampleListenter
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.adapter.ProductDiffCallback
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.sample.model.SampleModel
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.withArguments
import com.fensazo.dubtts.view.VipDialog
import com.qx.toponads.AdListener
import com.qx.toponads.RewardVideoAdUtlis
import app.databinding.ItemSampleListBinding

class SampleOneAdapter(val context: Context  , model: SampleModel) : ListAdapter<ProductBean, SampleOneAdapter.FavouriteViewHolder>(ProductDiffCallback()) {
    var cModel: SampleModel = model

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemSampleListBinding.inflate(from, parent, false)
        return FavouriteViewHolder(binding)
    }
    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val data = getItem(position)
        val listenter = onCreateListener(position)
        holder.bind(listenter, data)
        // Keeps the bound item reachable from the row view itself.
        holder.itemView.tag = data
    }

    class FavouriteViewHolder(private val binding: ItemSampleListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: AdapterSampleListenter, item: ProductBean) {
            binding.sampleListener = listener
            binding.product = item
            binding.executePendingBindings()

        }
    }



    /**
     * The returned listener uses the position given at bind time, not the holder's current adapter
     * position.
     */
    private fun onCreateListener( position : Int): AdapterSampleListenter {
        val onClickListener = object : AdapterSampleListenter {
            override fun onclickExport(view : View) {
                HttpManager.isShowVip("mfdc"){
                    // Any result other than the three listed does nothing. The casts in the "1"
                    // and "2" branches throw unless context is a MainActivity.
                    when(it){
                        "0"->{ cModel.onclickExportMP3(position)  }
                        "1"->{
                            VipDialog(context as MainActivity).show()
                        }
                        "2"->{
                            RewardVideoAdUtlis.loadAd(context as MainActivity, object : AdListener {
                                override fun OnAdClose(adInfo: ATAdInfo?) {
                                    super.OnAdClose(adInfo)
                                    HttpManager.reportVideo()
                                    cModel.onclickExportMP3(position)
                                }
                            })
                        }
                    }

                }


            }

            override fun onclickPlay(view : View ) {
                val data=cModel.lisdata.value
                // The player is released on every tap before the flags change. Example: row 2 is
                // playing and row 5 is tapped. Row 2's flag is cleared, row 5's is set,
                // play_position becomes 5 and row 5 starts. Tapping row 5 again skips the clear
                // and toggles it to false, so nothing is started. A null lisdata value throws at
                // the !! below.
                MusicPlayer.get().release();
                if (position!= cModel.play_position) {
                    data!![cModel.play_position].c_play = false
                }
                data!![position].c_play = !data[position].c_play
                // lisdata is exposed read-only; the model backs it with a MutableLiveData
                (cModel.lisdata as MutableLiveData<ArrayList<ProductBean>>).value = data
                cModel.play_position = position

                if (data!![position].c_play) {
                    MusicPlayer.get().play(
                        data[position].mp3_url, context,
                        {
                            // This callback is handed to the player. It clears this row's flag and
                            // reposts the same list so observers see the change.
                            data[position].c_play = false
                            (cModel.lisdata as MutableLiveData<ArrayList<ProductBean>>).value = data
                        }
                    )
                }
            }


            override fun onclickItem(view : View) {
                val intent = Intent( context, VoiceDetailActivity::class.java)
                intent.withArguments("bean" to getItem(position))
                context.startActivity(intent)
            }

        }


        return onClickListener
    }
}
