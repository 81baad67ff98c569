/*
 * Shows the tab row in DubbingListActivity, and clicking a tab reloads the voice list for that
 * tab. The click marks only the clicked tab as selected in lidata_dubbing_tab, stops any preview,
 * clears the playing row's flag and resets play_position to 0. It then republishes the tab list
 * and calls loadData_checktab with the tab's position. Those steps reset the same view model state
 * that DubbingAdapter's play button reads.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.bean.DubbingTabBean

import app.databinding.ItemDubbingTabBinding

class DubbingTabAdapter(val context: Context) : ListAdapter<DubbingTabBean, DubbingTabAdapter.FavouriteViewHolder>(DubbingTabDiffCallback()) {



    /**
     * The position is captured when the tab is bound.
     */
    private fun onCreateListener(position:Int): View.OnClickListener {
        return View.OnClickListener {
            val value: ArrayList<DubbingTabBean> = (context as DubbingListActivity).viewModel.lidata_dubbing_tab.value!!
            var tabIndex = 0
            for (bean in value) {
                // Clicking position 1 of three tabs leaves c_select as false, true, false.
                bean.c_select = tabIndex == position
                tabIndex++
            }
            val viewModel = (context as DubbingListActivity).viewModel
            viewModel!!.stop()
            // The playing row, if the shown list has one, is cleared before the list is replaced.
            viewModel!!.lidata_dubbing_lis.value?.getOrNull(viewModel!!.play_position)?.c_play = false
            // The reset keeps the old index from being compared against rows of the newly loaded
            // list.
            viewModel!!.play_position = 0
            // Reassigning the same list notifies observers so the selection highlight redraws.
            viewModel!!.lidata_dubbing_tab.value = value
            viewModel!!.loadData_checktab(position)
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val favourite = getItem(position)
        val listener = onCreateListener(position)
        holder.bind(listener, favourite)
        holder.itemView.tag = favourite
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val withDataBinding = ItemDubbingTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavouriteViewHolder(withDataBinding)
    }

    class FavouriteViewHolder(private val binding: ItemDubbingTabBinding) :

        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: DubbingTabBean) {

            // executePendingBindings applies the listener and bean immediately, so a recycled
            // holder never shows the previous tab.
            binding.apply {
                this.clickListener = listener
                this.tabBean = item
                executePendingBindings()
            }


        }
    }
}
