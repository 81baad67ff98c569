/*
 * Shows two tabs of sample lists under a titled header and starts loading the sample data.
 * initView builds the pager adapter over the fragment and title lists and links the tab strip to
 * the pager. initData then fills those same lists and refreshes the adapter, so initView must run
 * first. The view model comes from the activity scope, so other fragments of this activity can
 * read the same loaded data.
 */
package com.fensazo.dubtts.sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.sample.fragment.SampleFragmentOne
import com.fensazo.dubtts.sample.fragment.SampleFragmentTwo
import com.fensazo.dubtts.sample.model.SampleModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.view.NoScrollViewPager
import app.databinding.FragmentSampleBinding

class NavSampleFragment : BaseFragmentKt<FragmentSampleBinding>() {

    private lateinit var pageAdapter: TitlePageAdapter
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    /**
     * Created on first use. Scoping it to the activity means any fragment of this activity that
     * asks the provider for SampleModel gets this same instance.
     */
    private val makeModel by lazy {
        ViewModelProviders.of(requireActivity(), CoreViewModelFactory(requireActivity())).get(SampleModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.wzpyzs.dub.R.layout.fragment_sample, container, false)!!

    override fun initData() {
        // The two lists are index-aligned: the title at index i labels the fragment at index i.
        // They are filled anew each time the view is made.
        titleList.clear()
        fragmentList.clear()
        titleList.apply {
            add("合成样音")
            add("真人样音")
        }
        fragmentList.apply {
            add(SampleFragmentOne())
            add(SampleFragmentTwo())
        }

        // The adapter keeps these lists by reference, so a refresh is enough for the pager to see
        // the new pages. pageAdapter is lateinit and throws here if initView has not set it yet.
        pageAdapter.notifyDataSetChanged()
        makeModel.loadData()

    }


    override fun initView() {
        binding.mTitleBinding.backButton.visibility = View.INVISIBLE
        binding.mTitleBinding.titleText.text = "示例"
        binding.mTitleBinding.rightText.visibility = View.INVISIBLE


        pageAdapter = TitlePageAdapter(childFragmentManager, fragmentList, titleList)
        requireView().findViewById<NoScrollViewPager>(R.id.view_pager)
            .apply {
                adapter = pageAdapter

            }
        // The tabs take their labels from the adapter's getPageTitle, which reads titleList by the
        // same index as the page.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(
            requireView().findViewById<NoScrollViewPager>(R.id.view_pager))


    }


}
