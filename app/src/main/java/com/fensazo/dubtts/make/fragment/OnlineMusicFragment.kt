/*
 * Shows the online music list for one title in a RecyclerView and stops playback when the screen
 * pauses. The list and its play state live in a fragment-scoped OnlineMusicModel. The entry at
 * c_index in an activity-scoped instance's titles supplies the value passed to getData. initData
 * shows a cached non-empty list directly, loads one otherwise, and then observes the list so every
 * later change redraws the adapter.
 */
package com.fensazo.dubtts.make.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBindingBase
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.make.adapter.OnlineMusicAdapter
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer

class OnlineMusicFragment(var c_index:Int) : BaseFragmentKt<RecyclerBindingBase>(){
    /**
     * Scoped to this fragment, so the loaded list and play_position outlive a rebuilt view, which
     * the cache check in initData relies on.
     */
    val viewModel by lazy { ViewModelProviders.of(this,CoreViewModelFactory(requireContext()!!)).get(
        OnlineMusicModel::class.java)}
    /**
     * Activity-scoped instance of the same class, a separate object from viewModel; only its
     * titles are read here.
     */
    val viewModelmain  by lazy { ViewModelProviders.of(requireActivity(),CoreViewModelFactory(requireContext()!!)).get(
        OnlineMusicModel::class.java)}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.wzpyzs.dub.R.layout.fragment_onlinemusic,container,false)
    }
    override fun initData() {
        val adapter = OnlineMusicAdapter(requireContext()!!,viewModel)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val li = viewModelmain.titles.value?.get(c_index)
        // Throws if titles is unset or has no entry at c_index, so titles must be filled before
        // initData runs.
        var value = li?.value!!
        if (viewModel!!.lisdata_01!!.value!=null){
            if (viewModel!!.lisdata_01!!.value!!.size>0){
                adapter?.submitList(viewModel!!.lisdata_01!!.value!!)
                // Forces a full redraw even when the submitted list is the one already shown.
                adapter?.notifyDataSetChanged()
            }else
                viewModel.getData(value)
        }else
            viewModel.getData(value)
        viewModel.lisdata_01!!.observe(viewLifecycleOwner, Observer { list->
            adapter?.submitList(list)
            adapter?.notifyDataSetChanged()
        })
    }
    override fun initView() {

    }
    override fun onPause() {
        super.onPause()
        // The player is released before the row flag is cleared, so leaving the screen always
        // stops sound.
        MusicPlayer.get().release()
        // the list may not be loaded yet when the fragment is paused
        if (viewModel!!.lisdata_01!!.value?.getOrNull(viewModel!!.play_position)?.c_play == true){
            viewModel!!.lisdata_01!!.value!!.get(viewModel!!.play_position).c_play = false
            // Assigning the same list back notifies the observer in initData, which redraws the
            // row without its playing state.
            viewModel!!!!.lisdata_01!!.value = viewModel!!!!.lisdata_01!!!!.value
        }
    }
    override fun onResume() {
        super.onResume()
    }
}
