/*
 * Lets the user edit effects for one synthesized clip. The source path and text arrive as the
 * "path" and "str" intent extras and go into an EditModel that the layout binds to. Each change of
 * the model's speakerBean is saved as JSON under AppConfig.SPEAKER, the same entry that
 * MusicListActivity reads and rewrites. The shared MusicPlayer is released when the screen is
 * destroyed.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.model.EditModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer
import com.wzpyzs.dub.R
import app.databinding.EditPanelBinding

class EditActivity : BaseActivity<EditPanelBinding>() {

    private val editModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).get(EditModel::class.java)
    }

    override fun initData() {
        binding.setEditModel(editModel)

        editModel.c_path.value = intent.getStringExtra("path")

        editModel.string.value = intent.getStringExtra("str")
    }

    override fun initView() {
        binding.includedTitle.rightText.visibility = View.INVISIBLE
        binding.includedTitle.titleText.text = "效果编辑"
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this screen is active.
        binding.setLifecycleOwner(this)
        binding.includedTitle.backButton.setOnClickListener { finish() }

        editModel.speakerBean.observe(this, Observer {
            SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(it))

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
    }


    override fun onDestroy() {
        super.onDestroy()
        MusicPlayer.get().release()
    }

}
