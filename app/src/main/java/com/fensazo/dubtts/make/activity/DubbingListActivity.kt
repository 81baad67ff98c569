/*
 * Shows synthesis speakers as a tab row above a speaker list, both fed by one DubbingModel. The
 * tab list loads first. Each time it arrives, the model is told to load tab 0, and that call is
 * what fills the speaker list. When the screen is destroyed, the model's engine is cancelled and
 * released.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.adapter.DubbingAdapter
import com.fensazo.dubtts.make.adapter.DubbingTabAdapter
import com.fensazo.dubtts.make.model.DubbingModel
import com.wzpyzs.dub.R
import app.databinding.RecyclerTitleBinding

class DubbingListActivity : BaseActivity<RecyclerTitleBinding>() {

    val viewModel by lazy { ViewModelProviders.of(this).get(DubbingModel::class.java) }

    override fun initData() {

    }

    override fun initView() {
        binding.titleBinding.rightText.visibility = View.INVISIBLE
        binding.titleBinding.titleText.text = "合成主播"
        binding.titleBinding.backButton.setOnClickListener { finish() }

        var adapter = DubbingTabAdapter(this)
        binding.listRecyclerView.adapter = adapter
        // Every emission of the tab list resets the selection to index 0 and reloads that tab's
        // speakers, so a list of four tabs still shows only tab 0's speakers here.
        viewModel.lidata_dubbing_tab.observe(this, Observer {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()

            viewModel.loadData_checktab(0)
        })
        viewModel.loadData()

        var lisadapter = DubbingAdapter(this)
        binding.recyclerView.adapter = lisadapter
        viewModel.lidata_dubbing_lis.observe(this, Observer {
            lisadapter.submitList(it)
            lisadapter.notifyDataSetChanged()
        })

        viewModel.auth(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dubbing_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mEngine is nullable, and cancel is called before release.
        if (viewModel.mEngine != null) {
            viewModel.mEngine?.cancel()
            viewModel.mEngine?.release()
        }

    }
}
