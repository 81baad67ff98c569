/*
 * Lists local audio files so the user can choose background music. Storage read and write
 * permissions are requested first, and the music list is loaded only when both are held. The
 * model's list LiveData then feeds the adapter. Pausing the screen releases the shared MusicPlayer
 * and clears the playing flag on the entry the model last played, so that row no longer shows as
 * playing.
 */
package com.fensazo.dubtts.make.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.adapter.LocalMusicAdapter
import com.fensazo.dubtts.make.model.LocalMusicModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.delayed
import com.fensazo.dubtts.utils.permissionUtils
import com.wzpyzs.dub.R
import app.databinding.ListPanelBinding
import pub.devrel.easypermissions.EasyPermissions

class LocalMusicActivity : BaseActivity<ListPanelBinding>() {


    val musicModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).get(LocalMusicModel::class.java)
    }

    override fun initData() {
        getReadAndWritePermission()

        var adapter = LocalMusicAdapter(this)
        binding.recyclerView.adapter = adapter
        musicModel.lidata_music_lis.observe(this, Observer {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        binding.includedTitle.rightText.visibility = View.INVISIBLE
        binding.includedTitle.titleText.text = "选择本地音乐"
        binding.includedTitle.backButton.setOnClickListener { finish() }


        // Hide this view five seconds after start
        delayed(5000) {
            // View changes must run on the main thread. runOnUiThread runs the block at once if it
            // is already on that thread and otherwise posts it there.
            runOnUiThread {

                binding.rootLayout.visibility = View.GONE
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_music)
    }

    fun getReadAndWritePermission() {
        permissionUtils().request(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), object : permissionUtils.Callback {
                override fun onGranted() {
                    // Both callbacks re-check the two permissions with EasyPermissions, so the
                    // list loads only when write and read are both granted. If either one is
                    // missing, getMusicData is never called.
                    if (EasyPermissions.hasPermissions(
                            this@LocalMusicActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        musicModel.getMusicData()
                    }
                }

                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            this@LocalMusicActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {

                        musicModel.getMusicData()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MusicPlayer.get().release()
        // getOrNull skips an out-of-range play_position: with -1, or a position past the end of
        // the list, no item is changed. Assigning the same list back re-emits it, so the observer
        // resubmits it and the cleared item is redrawn.
        musicModel.lidata_music_lis.value?.let {
            it.getOrNull(musicModel.play_position)?.c_play = false
            musicModel.lidata_music_lis.value = it
        }
    }
}
