/*
 * Shows a list of Gds items as data-bound VIP rows and keeps a single selection among them. Each
 * bind gives the row a listener that holds that row's position. A click on the row rewrites every
 * item's isSelect flag so that only the clicked index is true, then redraws the whole list.
 */
package com.fensazo.dubtts.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VipItemBinding
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter

class VipAdapter(val context: Context ) :
    ListAdapter<Gds, VipAdapter.FavouriteViewHolder>(VipDiffCallback()) {

    /**
     * Index of the last bound row whose item was selected. It changes only inside
     * onBindViewHolder, so it covers rows that have been bound and ignores items that were never
     * drawn.
     */
    var select_position = 0


    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val binding: VipItemBinding = VipItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return FavouriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        if(item.isSelect){
            select_position = position
        }
        // A new listener is built on each bind, so it holds the position as it was at that bind.
        val listenter = onCreateListener(position)
        holder.bind(listenter, item)

        holder.itemView.tag = item

    }


    class FavouriteViewHolder(private val binding: VipItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind( listener: AdapterDubbingListenter,item: Gds) {
            binding.setListener(listener)
            binding.gds = item
            binding.executePendingBindings()

        }
    }

    // Clicking an item leaves only that item selected
    private fun onCreateListener( position: Int): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                 val count = itemCount

                for (i in 0 until count) {
                    val item = getItem(i)
                    item.isSelect = position == i
                }

                // The items are changed in place rather than through a new submitted list, so
                // every row is rebound to show the new flags. With three items and a click on
                // index 1, the flags become false, true, false.
                notifyDataSetChanged()

            }

            override fun onclickPlay(view: View) {

            }

        }
    }

}
