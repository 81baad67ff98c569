/*
 * Hosts the dubbing text screen by binding the layout to an activity-scoped MakeModel, mirroring
 * the model's text, speaker and playback state into the views and preferences, and then calling
 * auth(). A global-layout listener compares the window's visible frame with the root height to
 * show and slide up a keyboard panel, and onDestroyView removes it. The stop button inserts a
 * pause marker at the cursor. EventBus is registered from onCreate to onDestroy, and both String
 * events and onResume ask HttpManager whether to show the red-package icon. Destroying the
 * fragment shuts down and clears the model's engine.
 */
package com.fensazo.dubtts.make

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtil
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.readpackge.ui.SnatchRedPackageActivity
import com.fensazo.dubtts.readpackge.utils.HttpManager
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.withArguments
import com.wzpyzs.dub.R
import app.databinding.MakeBinding
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NavMakeFragment : BaseFragmentKt<MakeBinding>() {
    /**
     * The model is scoped to the activity, so every fragment of that activity gets this same
     * instance. First access needs the fragment attached, because requireActivity and
     * requireContext throw otherwise.
     */
    private val makeModel: MakeModel by lazy {
        ViewModelProviders.of(requireActivity(), CoreViewModelFactory(requireContext()))
            .get(MakeModel::class.java)
    }

    /**
     * Set true by the first slide-up animation and never cleared in this class, so later keyboard
     * appearances only make the panel visible.
     */
    var flag = false

    /** The keyboard listener on the window's tree observer, removed with this fragment's view. */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun initData() {}


    override fun initView() {
        onSubscribeUi(binding)
        binding.iconImage.setOnClickListener {
            context?.let { ctx ->
                val params = arrayOf<Pair<String, Any?>>()
                val intent = Intent(ctx, SnatchRedPackageActivity::class.java)
                if (params.isNotEmpty()) {
                    intent.withArguments(*params)
                }
                ctx.startActivity(intent)
            }
        }


        // The listener goes on et_input's tree observer and is kept in layoutListener so that
        // onDestroyView can remove it.
        val decorView: View = view!!.et_input
        // 当View树的可视区域发生变化时调用
        decorView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 获取View可视区域的bottom
                    val rect = Rect()
                    // Example: a root height of 2000 and a visible bottom of 1200 give 800, which
                    // is above 2000/4 = 500, so the keyboard branch runs. A bottom of 1800 gives
                    // 200, so the panel is hidden.
                    view!!.rl_main.getWindowVisibleDisplayFrame(rect)
                    val rootView: View = view!!.rl_main.getRootView()
                    // 比较Root的高度和可视区域的高度，如果差值大于整个高度的1/4，则说明可能有软键盘弹出
                    if (rootView.getHeight() - rect.bottom > rootView.getHeight() / 4) {
                        // Before the first animation, a zero offset from DubTtsUtils.getMainHeigth
                        // leaves the panel untouched for this layout pass.
                        if (DubTtsUtils.get()
                                .getMainHeigth(
                                    view!!.ll_keyboard_show,
                                    rect
                                ) == 0 && !flag
                        ) {
                            return
                        }

                        val w = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val h = View.MeasureSpec.UNSPECIFIED
                        (requireActivity() as MainActivity)
                            .findViewById<BottomNavigationView>(com.fensazo.dubtts.R.id.bottom_navigation_view)
                            .measure(w, h)

                        (requireActivity() as MainActivity)
                            .findViewById<BottomNavigationView>(com.fensazo.dubtts.R.id.bottom_navigation_view)
                            .measuredHeight
                        if (!flag) {
                            flag = true
                            view!!.ll_keyboard_show.visibility = View.VISIBLE
                            // Slides the panel up by the offset getMainHeigth returns for the
                            // current visible frame, over 100 ms.
                            val animator = ObjectAnimator.ofFloat(
                                view!!.ll_keyboard_show,
                                "translationY",
                                -(DubTtsUtils.get()
                                    .getMainHeigth(view!!.ll_keyboard_show, rect)).toFloat()
                            )
                            animator.duration = 100
                            animator.start()
                        } else {
                            view!!.ll_keyboard_show.visibility = View.VISIBLE
                        }

                    } else {

                        // 软键盘没有弹出来的时候
                        view!!.ll_keyboard_show.visibility = View.GONE
                    }
                }
            }.also { layoutListener = it })

        view!!.tv_stop.setOnClickListener {

            // A pause value of 0 means none is chosen. Any other value, for example 2, produces
            // the marker [2秒].
            if (makeModel.pause_value.value == 0) {
                ToastUtil.showToast("请选择插入秒数")
            } else {
                val temp = "[" + makeModel.pause_value.value.toString() + "秒]"
                val index = view!!.et_input.selectionStart//获取光标所在位置
                val edit = view!!.et_input.editableText//获取EditText的文字
                // If the cursor is at or past the end, or there is no selection (index -1), the
                // marker is appended. Otherwise it goes in at the cursor.
                if (index < 0 || index >= edit.length) {
                    edit.append(temp)
                } else {
                    edit.insert(index, temp)//光标所在位置插入文字
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //事件初始化
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view may be off the window by now, so the listener is taken off the window's
        // observer through the activity's decor view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so events keep arriving for the fragment's
        // whole lifetime.
        EventBus.getDefault().unregister(this)
        // The engine sits in the activity-scoped model but is shut down when this fragment is
        // destroyed; the model forgets it, so that the next make fragment's auth() makes a new one.
        if (makeModel.mEngine != null) {
            makeModel.mEngine?.cancel()
            makeModel.mEngine?.release()
            makeModel.mEngine = null
        }
    }

    /**
     * 刷新视图
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(refresh: String) {
        // Any String posted on EventBus lands here on the main thread, whatever its content. The
        // callback shows the icon only when the check answers true.
        HttpManager.isAuthAliPay {
            binding.iconImage.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The icon is checked again on each resume, so it follows HttpManager's current answer.
        HttpManager.isAuthAliPay {
            binding.iconImage.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun onSubscribeUi(binding: MakeBinding) {
        // The model serves as the binding variable, the click listener and the listener. Setting
        // the lifecycle owner lets LiveData expressions in the layout update.
        binding.setModel(makeModel)
        binding.setLifecycleOwner(this)
        // These observers are tied to the fragment's lifecycle rather than its view's.
        makeModel.isplaying.observe(this, Observer<Boolean> { isplaying ->
            if (isplaying) {
                binding.loadingGif.setGifResource(R.drawable.voiceleft)
                binding.recordingGif.setGifResource(R.drawable.voiceright)
            } else {
                binding.loadingGif.setGifResource(R.drawable.voice_left)
                binding.recordingGif.setGifResource(R.drawable.voice_right)
            }

        })

        // Every speaker change is stored as JSON through SpUtils under AppConfig.SPEAKER.
        makeModel.speakerBean.observe(this, Observer<DubbingBean> { bean ->

            SpUtils.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(bean))

        })

        makeModel.string.observe(this, object : Observer<String> {
            override fun onChanged(str: String) {
                // Text equal to the field's content is skipped, so echoing the user's own edits
                // back never calls setText, which would replace the text and move the cursor.
                if (str != view!!.et_input.text.toString()) {
                    view!!.et_input.setText(str)
                }
            }
        })

        binding.setClickListener(makeModel)
        binding.setListener(makeModel)

        // Called last, after the binding and observers are set. The engine it creates is released
        // in onDestroy.
        makeModel.auth()

    }
}
