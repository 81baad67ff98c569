/*
 * Lets the user pick background music for the current speaker settings. Category titles from
 * OnlineMusicModel become tabs, each backed by an OnlineMusicFragment that is given its tab index.
 * The title and fragment lists are shared with TitlePageAdapter, which is told to refresh once
 * they are filled. The speaker settings are read as a DubbingBean from the JSON saved under
 * AppConfig.SPEAKER. The confirm button clears the background music from those settings and sets
 * NEEDMAKE, and the right title button opens LocalMusicActivity.
 */
package com.fensazo.dubtts.make.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.fragment.OnlineMusicFragment
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.sample.adapter.TitlePageAdapter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import app.databinding.TabTitleBinding

class MusicListActivity : BaseActivity<TabTitleBinding>(), TitleListenter {

    val viewModel by lazy {
        ViewModelProviders.of(
            this,
            CoreViewModelFactory(this)
        ).get(OnlineMusicModel::class.java)
    }

    /**
     * Assigned in initView. The titles observer calls notifyDataSetChanged on it, so it must be
     * set before the first titles arrive.
     */
    private lateinit var pageAdapter: TitlePageAdapter
    /**
     * The adapter holds these same two list objects, so items appended here appear as pages and
     * tab labels after a refresh.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()

    override fun initData() {
        viewModel.titles.observe(this, Observer {
            if (it != null && it.size > 0) {
                // Each title gets one fragment carrying its position, so three categories give
                // fragments with indexes 0, 1 and 2, matching tabs 0 to 2.
                var list = it.map { it.name }

                titleList.addAll(list)
                var i = 0
                list.forEach { bean: String ->

                    val fragmemt = OnlineMusicFragment(i)
                    fragmentList.add(fragmemt)
                    i++
                }
                pageAdapter.notifyDataSetChanged()
            }
        })
        viewModel.loadData()

    }

    override fun initView() {
        binding.titleBinding.titleText.text = "选择背景音乐"
        binding.titleBinding.rightText.text = "本地音乐"
        binding.titleBinding.backButton.setOnClickListener { finish() }
        binding.setListener(this)

        pageAdapter =
            TitlePageAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager_music).adapter = pageAdapter
        findViewById<TabLayout>(R.id.tl_music_type).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager_music))

        // The confirm text is shown only when the saved speaker has a non-empty background music
        // path, since its one action is to remove that music.
        if (TextUtils.isEmpty(Gson().fromJson<DubbingBean>(
                SpUtils.getInstance().getString(AppConfig.SPEAKER),
                DubbingBean::class.java
            ).c_background_music_path)
        ) {
            binding.sureText.visibility = View.GONE
        } else {
            binding.sureText.visibility = View.VISIBLE
        }
        binding.sureText.setOnClickListener {
            var dubdata = Gson().fromJson<DubbingBean>(
                SpUtils.getInstance().getString(AppConfig.SPEAKER),
                DubbingBean::class.java
            )

            // Setting the name to the default label and emptying the path removes the background
            // music. Writing the bean back and setting NEEDMAKE to true records the change for the
            // next reader of these settings.
            dubdata.c_background_music_name = "背景音乐"
            dubdata.c_background_music_path = ""

            SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(dubdata))
            SpUtils.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
            finish()

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.wzpyzs.dub.R.layout.activity_musiclist)
    }

    override fun onclickLeft(view: View) {}

    override fun onclickRight(view: View) {
        startActivity(Intent(this, LocalMusicActivity::class.java))
    }
}
