/*
 * Shows a tabbed pager of sample-text pages, one tab per group delivered by the view model's
 * titles LiveData, with each group's name as the tab title and a SampleTextFragment built with
 * that group's index. initView creates pageAdapter over fragmentList and titleList, and the titles
 * observer later grows those same lists in place and notifies the adapter. Because pageAdapter is
 * lateinit, initView must have run before the first non-empty titles delivery. The tabs come from
 * the pager through setupWithViewPager.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.fragment.SampleTextFragment
import com.fensazo.dubtts.make.model.SampleTextModel
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.utils.CoreViewModelFactory

import app.databinding.DubbingTabsBinding

class SampleTextListActivity : BaseActivity<DubbingTabsBinding>() {
    /**
     * Created lazily on first access through CoreViewModelFactory and scoped to this activity, so
     * the observer and the layout binding share one instance.
     */
    val viewModel: SampleTextModel by lazy { ViewModelProviders.of(this,CoreViewModelFactory(this)).get(SampleTextModel::class.java) }
    private lateinit var pageAdapter: TitlePageAdapter
    /**
     * The adapter receives these list instances by reference, so they must never be reassigned,
     * only mutated.
     */
    private val fragmentList: MutableList<Fragment> = java.util.ArrayList()
    private val titleList: MutableList<String> = java.util.ArrayList()
    override fun initData() {
        viewModel.titles.observe(this,object : Observer<List<GroupBean>> {
            override fun onChanged(list: List<GroupBean>?) {
                // A null or empty delivery leaves the pager unchanged.
                if (list != null && list.size > 0 ) {
                    val titles: MutableList<String> = java.util.ArrayList<String>()
                    for (bean in list) {
                        titles.add(bean.name)
                    }
                    // Titles are appended, so each non-empty delivery adds its groups after any
                    // tabs already shown.
                    titleList.addAll(titles)
                    var position = 0
                    for (title in titles) {
                        // The fragment gets the group's index in the delivered list; for example,
                        // the third group becomes SampleTextFragment(2).
                        val fragment = SampleTextFragment(position)
                        fragmentList.add(fragment)
                        position++
                    }
                    pageAdapter!!.notifyDataSetChanged()
                }
            }
        })

        // loadData fills titles, and the observer registered above reacts to the result.
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.wzpyzs.dub.R.layout.activity_text_sample)
    }


    override fun initView() {
        binding.titleBinding.titleText.text = "文本范例"
        binding.titleBinding.rightText.visibility = View.INVISIBLE
        binding.titleBinding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        binding.sampleTextModel = viewModel
        // Without a lifecycle owner, layout expressions on sampleTextModel's LiveData would not
        // update.
        binding.lifecycleOwner = this;

        pageAdapter = TitlePageAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager_sample).adapter = pageAdapter
        // Tabs are rebuilt from the adapter's page titles whenever the adapter notifies a change.
        findViewById<TabLayout>(R.id.tl_select_type).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager_sample))

    }
}
