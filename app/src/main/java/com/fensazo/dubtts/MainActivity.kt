/*
 * Runs the main screen: a bottom-navigation host whose tab fragments keep their state, a product
 * list with multi-select deletion, the result of the image picker, and saving a new avatar.
 * Preferences read through SpUtils are the state shared with the rest of the app. The login flag
 * and avatar are copied into MyModel on resume and on new intents, and are cleared when
 * HttpManager reports that the session is no longer valid. ProductModel drives the delete bar
 * through its LiveData. The delete and select-all buttons call back into that same view model.
 */
package com.fensazo.dubtts

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.AliOssUtils
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.bean.AuthBean
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.model.MyModel
import com.fensazo.dubtts.my.net.HttpUtilsNew
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.readpackge.dialog.NewUserRedDialog
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.FilePathUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.view.DeleteProductDialog
import com.fensazo.dubtts.view.VipDialog
import com.star_zero.navigation_keep_fragment_sample.navigation.KeepStateNavigator
import com.wzpyzs.dub.R
import com.zhihu.matisse.Matisse
import callback.BaseCallback
import app.databinding.ProductNavBinding
import okhttp3.Request
import okhttp3.Response
import java.io.File

class MainActivity : BaseActivity<ProductNavBinding>() {
    /**
     * ViewModelProviders caches one instance per class in this activity's store, so this is the
     * same ProductModel object as producmodel below; selection changes made through either are
     * seen by both.
     */
    private val viewmodel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(ProductModel::class.java)
    }
    var dialog: VipDialog?=null
    /**
     * The new-user dialog appears only when HttpManager reports the account as not authorised;
     * nothing is shown for a true result.
     */
    private fun showNewRedPackage(){
        HttpManager.isAuthAliPay {
            if(!it){
                NewUserRedDialog.showDialog(supportFragmentManager)
            }
        }
    }
    /**
     * Sends app=7 to the config endpoint. Only a response with code "0" and a non-null openStatus
     * changes the stored "isOpen" flag. Errors, failures and a missing status leave the previous
     * value in place.
     */
    fun initConfig(){
        val map=HashMap<String,String>()
        map["app"]="7"
        HttpUtilsNew.getInstance().sendRequest(
            "http://config.example/ka/re/re/getPs.do",
            map,
            object : BaseCallback<AuthBean>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {

                }

                override fun onFailure(request: Request?, e: Exception?) {

                }

                override fun onRequestBefore() {

                }

                override fun onSuccess(response: Response?, bean: AuthBean?) {
                    // The inner if is the body of this one, so a non-"0" code skips both. With
                    // code "0" and openStatus "1", isOpen becomes true; any other non-null status,
                    // such as "2", stores false.
                    if(bean?.code =="0")
                    if(bean?.data?.openStatus!=null){
                        if(bean?.data?.openStatus=="1"){
                            SpUtils.getInstance().putBoolean("isOpen", true)
                        }else{
                            SpUtils.getInstance().putBoolean("isOpen", false)
                        }
                    }
                }
            },""
        )
    }
    private val myModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(MyModel::class.java)
    }
    val makeModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(MakeModel::class.java)
    }
    val producmodel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(ProductModel::class.java)
    }

    override fun initData() {
    }

    /**
     * The state-keeping navigator must be registered before setGraph, because inflating the graph
     * looks up each destination's navigator by name.
     */
    override fun initView() {
        val navController = findNavController(R.id.nav_host_fragment)
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Throws if the layout has no fragment with the nav host id.
        val fragmentManager = fragment!!.childFragmentManager
        val navigator =
            KeepStateNavigator(this, fragmentManager, R.id.nav_host_fragment)
        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(R.navigation.nav_graph_home)
        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        navigation.setupWithNavController(navController)
        // Any tab or destination change releases the shared player, so audio from one screen does
        // not keep playing on the next.
        navController.addOnDestinationChangedListener { _, _, _ ->
           MusicPlayer.get().release()
        }
        // A null tint list makes the menu icons draw in their own colours instead of a tint based
        // on the selection.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).itemIconTintList=null
    }

    /**
     * Only successful results that carry data are handled; a cancelled picker does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && intent != null) {

            if(requestCode==MyModel.REQUEST_CODE_IMG){
                dialog_load?.show()
                // Each picked Uri is resolved to a file path. The file gets a new name that always
                // ends in ".jpg", whatever its original extension. PicInfo pairs that new name
                // with the local path for the batch upload.
                val paths: List<Uri> = Matisse.obtainResult(intent)
                val pathList = ArrayList<PicInfo>()
                for (path in paths) {
                    val uploadFile = FilePathUtils.getPath(this, path)
                    val sourceFile = File(uploadFile)
                    val name = sourceFile.getName()
                    val newfileName: String = FileNameUtils.getNewName(name) + ".jpg"
                    pathList.add(PicInfo(newfileName, uploadFile))
                }
                val aliOssBean = AliOssUtils.getAliOssBean()
                // The upload starts only when an OSS configuration is available; else the loading
                // dialog closes.
                if (aliOssBean != null) {
                    // The OSS bean and this activity are handed to UploadCallback, which receives
                    // the outcome of the upload.
                    AliOssBatchPicUtils.getInstance(this)
                        .uploadPics(aliOssBean.bucketName, pathList,UploadCallback(aliOssBean,this))
                } else {
                    dialog_load?.dismiss()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
       //清除登录信息并跳转登录页
       HttpManager.getGameConfig {
           ToastUtils.show("请登录")
           SpUtils.getInstance().putString("phone_number", "")
           SpUtils.getInstance().putBoolean("islogin", false)
           SpUtils.getInstance().putString(AppConfig.HEAD_IMG, "")
           var intent = Intent(this, LoginActivity::class.java)
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
           startActivity(intent)
       }
        showNewRedPackage()
        initConfig()
        binding.product=viewmodel
        // The delete bar is shown only while ProductModel is in delete mode.
        viewmodel.is_delete.observe(this){
            if(it){

                findViewById<LinearLayout>(R.id.ll_bottom).visibility=View.VISIBLE
            }else{

                findViewById<LinearLayout>(R.id.ll_bottom).visibility=View.GONE
            }
        }
        viewmodel.deletesize.observe(this){
            // The button uses one colour when nothing is selected and another otherwise. The count
            // is shown in the label, so 3 selected items read 删除（3）.
            if(it==0){
                findViewById<TextView>(R.id.tv_delete).setTextColor(Color.parseColor("#ffffb0a8"))
            }else{
                findViewById<TextView>(R.id.tv_delete).setTextColor(Color.parseColor("#ffff6f61"))
            }
            findViewById<TextView>(R.id.tv_delete).setText("删除"+"（"+it+"）")
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            val deletes=ArrayList<String>()
            // Expects lisdata to hold an ArrayList of ProductBean; a null value makes this cast
            // throw.
            val alldatas=producmodel.lisdata.value as ArrayList<ProductBean>
            for (deletb in alldatas){
                if(deletb.c_select){
                    deletes.add(deletb.uuid)
                }
            }
            // With no item selected the click does nothing and no confirmation dialog opens.
            if(deletes.size==0){
                return@setOnClickListener
            }
            // The server delete runs only after the user confirms in the dialog, and it sends the
            // uuid of every selected item in one request.
            var dialog=DeleteProductDialog(this, object : DeleteProductDialog.CallbackListenter {
                override fun onCallback() {
                    dialog_load?.show()
                    HttpDefine.get().deleteProductAll(deletes,object :HttpDefine.CallbackListenter{
                        override fun onError(msg: String) {
                           dialog_load?.dismiss()
                        }

                        override fun onSuccess() {
                            dialog_load?.dismiss()
                            // On success the list is reloaded from the server, with nothing
                            // selected. On error only the loading dialog is closed and the
                            // selection stays.
                            findViewById<TextView>(R.id.tv_deleteall).setText("全选")
                            producmodel.loadData()
                        }

                    })
                }
            }).show()
        }
        //全选
        findViewById<TextView>(R.id.tv_deleteall).setOnClickListener {
            // The label text itself records the toggle state. The first click selects everything
            // and switches the label; the next click clears the selection and restores it.
            if(findViewById<TextView>(R.id.tv_deleteall).text=="全选"){
                findViewById<TextView>(R.id.tv_deleteall).setText("取消全选")
                viewmodel.deleteAll()
            }else{
                findViewById<TextView>(R.id.tv_deleteall).setText("全选")
                viewmodel.UndeleteAll()
            }
        }
    }

    /**
     * When the activity is reused, onResume runs after this method. If NEEDMAKE is true,
     * refreshtwo here is then followed by refresh there.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Login state and avatar are re-read from preferences because a login or logout can change
        // them while this activity is in the background.
        myModel.is_login.setValue(SpUtils.getInstance().getBoolean("islogin", false))
        myModel.head_img.setValue(SpUtils.getInstance().getString(AppConfig.HEAD_IMG, ""))
        var ddd = SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, true)
        if (ddd) {
           makeModel.refreshtwo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the chosen speaker from the JSON stored under SPEAKER and pushes it into
        // MakeModel.
        makeModel.speakerBean.setValue( Gson().fromJson(SpUtils.getInstance().getString(AppConfig.SPEAKER),DubbingBean::class.java))
        myModel.is_login.setValue(SpUtils.getInstance().getBoolean("islogin", false))
        myModel.head_img.setValue(SpUtils.getInstance().getString(AppConfig.HEAD_IMG, ""))
        var ddd = SpUtils.getInstance().getBoolean(AppConfig.NEEDMAKE, true)
        // NEEDMAKE defaults to true, so the make screen refreshes on every resume unless the flag
        // was stored as false.
        if (ddd) {
            makeModel.refresh()
        }
        // The product list reloads on every resume, so changes made on other screens appear when
        // the user returns.
        producmodel.loadData()
    }


    /**
     * Posts the avatar URL to the stored common_url, or the fallback base, followed by
     * "pub_new_set_head". The avatar in preferences and in myModel.head_img changes only on
     * success.
     */
    fun setInfo(headimg: String ) {
        var params = MapUtils.getBaseMap()
        params.put("headimg", headimg)
        HttpUtils.getInstance().post(
            SpUtils.getInstance().getString("common_url", "http://api.example/app/") +
                    "pub_new_set_head", params, object : 
        BaseCallback<ResultBean>() {
                // A server error only closes the loading dialog. A transport failure below also
                // shows a toast, and in both cases the old avatar stays.
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("1", "1")
                    if (dialog_load != null)
                        dialog_load!!.dismiss()
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("1", "1")
                    dialog_load?.dismiss()
                    ToastUtils.show("头像保存失败")
                }

                override fun onRequestBefore() {
                    Log.i("1", "1")
                }

                override fun onSuccess(response: Response?, bean: ResultBean?) {
                    Log.i("1", bean?.msg.toString())
                    if (dialog_load != null)
                        dialog_load!!.dismiss()
                    // The new avatar is written to preferences first, so the onResume and
                    // onNewIntent reloads read the saved value. The LiveData update then refreshes
                    // the screens observing it.
                    SpUtils.getInstance().putString(AppConfig.HEAD_IMG, headimg)
                    myModel.head_img.setValue( headimg)
                }
            });
    }
}
