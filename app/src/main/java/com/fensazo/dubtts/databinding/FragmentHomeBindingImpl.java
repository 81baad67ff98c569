/*
 * Keeps the make screen's views in step with a MakeModel, an OnclickListenterMake and a
 * TitleListenter. Setters and LiveData change callbacks set bits in the mDirtyFlags mask and ask
 * for a rebind. executeBindings then takes and clears that mask under the lock, recomputes only
 * the texts, images and listeners whose bits are set, and pushes them onto the views. After that
 * it runs the included title bar's bindings. Small wrapper objects hold the current model or click
 * listener and forward view events to it, and each one is created once and reused on later passes.
 */
package com.fensazo.dubtts.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fensazo.dubtts.base.OnclickListenterMake;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.make.bean.DubbingBean;
import com.fensazo.dubtts.make.model.MakeModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.MakeBinding;
import app.databinding.TitleBarBinding;

/**
 * Fills the view fields declared by MakeBinding from a 26-slot array built by mapBindings, and
 * holds the views with expressions that MakeBinding has no field for.
 */
public class FragmentHomeBindingImpl extends MakeBinding {

    /**
     * Tells mapBindings that the LinearLayout in slot 1 includes the public_title_2 layout, whose
     * binding lands in slot 20 and is cast to TitleBarBinding below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to slots 21 to 25, so mapBindings can
     * still place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Gets the model's "next" click wrapper, which is bound only when the model or a full rebind
     * is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Shows the pause value followed by the miaos string, refreshed on the pause bit 0x2.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Receives the dubbing click wrapper that forwards to onclickDubbing.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Loads the speaker bean's c_path through bindImageFromUrl.
     */
    @NonNull
    private final com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView mboundView6;
    /**
     * Shows the speaker bean's c_name.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnTextChangedImpl mModelSpeechTextMforTe;
    /**
     * These wrappers are created on the first pass that has a non-null model, and later passes
     * re-point them by calling setValue rather than allocating new ones.
     */
    private OnStopTrackingTouchImpl mModelOnStopTrackingTouchMsbSt;
    /* dirty flags
        0x1L: model.string, 0x2L: model.pause_value, 0x4L: model.speakerBean, 0x8L: model.isplaying,
        0x10L: title, 0x20L: model, 0x40L: clickListener, 0x80L: listener, 0x100L: full rebind,
        0x200L / 0x400L: playing / not playing
    */
    private long mDirtyFlags = -1L;

    static {
        // The 26 here must match the count passed to mapBindings in the public constructor, or
        // included slots would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Slot 1 is the including parent, 20 is the slot for the included binding, and the layout
        // id selects which layout is inflated there.
        sIncludes.setIncludes(1, 
            new String[] {"public_title_2"},
            new int[] {20},
            new int[] {com.wzpyzs.dub.R.layout.public_title_2});
        // Slots 21 to 25 line up with the casts for ll_bottom, img_hbq, img_left, img_right and
        // ll_keyboard_show in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wzpyzs.dub.R.id.ll_bottom, 21);
        sViewsWithIds.put(com.wzpyzs.dub.R.id.img_hbq, 22);
        sViewsWithIds.put(com.wzpyzs.dub.R.id.img_left, 23);
        sViewsWithIds.put(com.wzpyzs.dub.R.id.img_right, 24);
        sViewsWithIds.put(com.wzpyzs.dub.R.id.ll_keyboard_show, 25);
    }

    // click listeners
    private OnClickListenerImpl2 mClickListenerSpeedClickAndroidViewViewOnClickListener;
    /**
     * Each cache pairs a wrapper class with one callback. Impl1 dubbing, Impl2 speed, Impl3 text
     * sample, Impl4 local music and Impl5 play call the OnclickListenterMake, while Impl (clean)
     * and Impl6 (next) call the MakeModel.
     */
    private OnClickListenerImpl5 mClickListenerPlayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickListenerDubbingCli;
    private OnClickListenerImpl4 mClickListenerLocalMus;
    private OnClickListenerImpl3 mClickListenerTextSamp;
    private OnClickListenerImpl mModelClickListenerCleanCli;
    private OnClickListenerImpl6 mModelClickListenerNextCli;

    /**
     * mapBindings walks the root view and fills a 26-element array using sIncludes and
     * sViewsWithIds, then the private constructor unpacks it.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, matching the localFieldId cases 0 to 4
        // in onFieldChange. The slot order here must match the MakeBinding constructor's
        // parameters.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (com.fensazo.dubtts.view.GifImageView) bindings[23]
            , (com.fensazo.dubtts.view.GifImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.SeekBar) bindings[16]
            , (TitleBarBinding) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each view found by mapBindings has its tag cleared once it is stored, so only the root
        // keeps a tag after setRootTag.
        this.llLocalMusic.setTag(null);
        this.llSpeed.setTag(null);
        this.llTextSample.setTag(null);
        this.inputText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlRoot.setTag(null);
        this.rlPlay.setTag(null);
        this.scroll.setTag(null);
        // Links the included title binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to it as well.
        setContainedBinding(this.title);
        this.tvBackgroundMusic.setTag(null);
        this.tvPlay.setTag(null);
        this.tvPlayState.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvPause.setTag(null);
        this.tvClean.setTag(null);
        this.tvTextSize.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the mask to 0x100, and every test in executeBindings includes 0x100, so the first
        // pass computes and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x100 alone already selects every branch and
                // any other pending bit adds nothing.
                mDirtyFlags = 0x100L;
        }
        // The title binding keeps its own dirty state, so it must be invalidated separately to
        // redraw fully.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from the title, even before the title
            // itself is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar's own LiveData observers follow the same lifecycle
        // as this screen.
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps layout variable ids to setters. BR.listener_title goes to setListener (bit 0x80) and
     * BR.listener goes to setClickListener (bit 0x40). An unknown id returns false so the caller
     * learns this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener_title == variableId) {
            setListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.fensazo.dubtts.make.model.MakeModel) variable);
        }
        else if (BR.listener == variableId) {
            setClickListener((com.fensazo.dubtts.base.OnclickListenterMake) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter listener) {
        // The field is stored before the bit is set, so a rebind triggered by this call reads the
        // new listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener_title);
        // Schedules executeBindings, which will apply the title listener because 0x180 matches bit
        // 0x80.
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.fensazo.dubtts.make.model.MakeModel model) {
        // Replacing the model sets 0x20, which selects every model branch: wrappers, text, pause,
        // speaker and play state. Each of those branches also re-registers its LiveData against
        // the new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.fensazo.dubtts.base.OnclickListenterMake clickListener) {
        // Bit 0x40 makes executeBindings rebuild the five click wrappers. A null listener leaves
        // them null and clears the views' click handlers.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSpeechText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPauseValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelSpeakerBean((androidx.lifecycle.MutableLiveData<com.fensazo.dubtts.make.bean.DubbingBean>) object, fieldId);
            case 3 :
                return onChangeModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSpeechText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSpeechText, int fieldId) {
        // Only fieldId 0 marks the text as dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPauseValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPauseValue, int fieldId) {
        // Only fieldId 0 sets bit 0x2, which refreshes the pause texts and the seek bar progress.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeakerBean(androidx.lifecycle.MutableLiveData<com.fensazo.dubtts.make.bean.DubbingBean> ModelSpeakerBean, int fieldId) {
        // Only fieldId 0 sets bit 0x4, which refreshes speaker image, name, background music and
        // speed texts.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPlaying, int fieldId) {
        // Only fieldId 0 sets bit 0x8, which recomputes the start/stop label.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TitleBarBinding Title, int fieldId) {
        // Sets 0x10, which hasPendingBindings sees as pending work.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MakeModel model = mModel;
        OnclickListenterMake clickListener = mClickListener;
        TitleListenter listener = mListener;
        String textSizeText = null;
        String pauseSecondsText = null;
        String playStateText = null;
        String speechRateText = null;
        String modelSpeechTextValue = null;
        OnClickListenerImpl modelClickListenerCleanCli = null;
        OnClickListenerImpl6 modelClickListenerNextCli = null;
        OnTextChangedImpl modelSpeechTextMforTe = null;
        OnStopTrackingTouchImpl modelOnStopTrackingTouchMsbSt = null;
        String backgroundMusicName = null;
        String speakerPath = null;
        String speakerName = null;
        String pauseText = null;
        int pauseProgress = 0;

        // 0x12f is the model bit, its four LiveData bits and the full-rebind bit, so model work is
        // skipped when only listeners changed.
        if ((dirtyFlags & 0x12fL) != 0) {
            // Wrappers are refreshed only when the model itself or everything is dirty. With a
            // null model they stay null, so the text watcher, seek bar, clean and next listeners
            // get removed.
            if ((dirtyFlags & 0x120L) != 0 && model != null) {
                // setValue returns the same wrapper for a non-null model, so one instance per
                // field is reused across passes.
                modelOnStopTrackingTouchMsbSt = (((mModelOnStopTrackingTouchMsbSt == null) ? (mModelOnStopTrackingTouchMsbSt = new OnStopTrackingTouchImpl()) : mModelOnStopTrackingTouchMsbSt).setValue(model));
                modelSpeechTextMforTe = (((mModelSpeechTextMforTe == null) ? (mModelSpeechTextMforTe = new OnTextChangedImpl()) : mModelSpeechTextMforTe).setValue(model));
                modelClickListenerCleanCli = (((mModelClickListenerCleanCli == null) ? (mModelClickListenerCleanCli = new OnClickListenerImpl()) : mModelClickListenerCleanCli).setValue(model));
                modelClickListenerNextCli = (((mModelClickListenerNextCli == null) ? (mModelClickListenerNextCli = new OnClickListenerImpl6()) : mModelClickListenerNextCli).setValue(model));
            }
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<String> modelSpeechText = null;
                if (model != null) {
                    modelSpeechText = model.getString();
                }
                // Swaps the observed LiveData in slot 0 to the model's current one, or to none
                // when the model is null, so later edits call onChangeModelSpeechText.
                updateLiveDataRegistration(0, modelSpeechText);
                if (modelSpeechText != null) {
                    modelSpeechTextValue = modelSpeechText.getValue();
                }
                // The count is the text length, or 0 for a null value, followed by the
                // text_size_max string. For example, "hello" gives 5 then that string.
                textSizeText = (modelSpeechTextValue != null ? modelSpeechTextValue.length() : 0) + tvTextSize.getResources().getString(R.string.text_size_max);
            }
            if ((dirtyFlags & 0x122L) != 0) {
                LiveData<Integer> modelPauseValue = null;
                if (model != null) {
                    modelPauseValue = model.getPause_value();
                }
                // Slot 1 now tracks the current pause LiveData, so its changes set bit 0x2.
                updateLiveDataRegistration(1, modelPauseValue);
                Integer modelPauseValueGetValue = null;
                if (modelPauseValue != null) {
                    modelPauseValueGetValue = modelPauseValue.getValue();
                }
                String pausePrefix = tvPause.getResources().getString(R.string.insett_pause) + modelPauseValueGetValue;
                // safeUnbox turns a null pause value into 0, so the seek bar progress is never
                // left unset. For example, a value of 3 gives progress 3 and "3" plus the miaos
                // string.
                pauseProgress = safeUnbox(modelPauseValueGetValue);
                pauseSecondsText = modelPauseValueGetValue + mboundView17.getResources().getString(R.string.miaos);
                pauseText = pausePrefix + tvPause.getResources().getString(R.string.miaos);
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<DubbingBean> modelSpeakerBean = null;
                if (model != null) {
                    modelSpeakerBean = model.getSpeakerBean();
                }
                updateLiveDataRegistration(2, modelSpeakerBean);
                DubbingBean modelSpeakerBeanGetValue = null;
                if (modelSpeakerBean != null) {
                    modelSpeakerBeanGetValue = modelSpeakerBean.getValue();
                }
                String speakerSpeed = null;
                // With no bean, path, name, music and speed stay null, so the image and texts are
                // cleared.
                if (modelSpeakerBeanGetValue != null) {
                    speakerPath = modelSpeakerBeanGetValue.getC_path();
                    backgroundMusicName = modelSpeakerBeanGetValue.getC_background_music_name();
                    speakerSpeed = modelSpeakerBeanGetValue.getSpeed();
                    speakerName = modelSpeakerBeanGetValue.getC_name();
                }
                // The speed text is the speech_rate string, the bean's speed and the x string. For
                // example, speed "1.5" sits between the two strings.
                String speechRatePrefix = tvSpeed.getResources().getString(R.string.speech_rate) + speakerSpeed;
                speechRateText = speechRatePrefix + tvSpeed.getResources().getString(R.string.x);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                LiveData<Boolean> modelIsPlaying = null;
                if (model != null) {
                    modelIsPlaying = model.getIsplaying();
                }
                updateLiveDataRegistration(3, modelIsPlaying);
                // safeUnbox maps null to false, so a missing model, LiveData or value counts as
                // not playing and shows tv_start.
                boolean notPlaying = !safeUnbox(modelIsPlaying != null ? modelIsPlaying.getValue() : null);
                if ((dirtyFlags & 0x128L) != 0) {
                    // These branch bits go into the local copy only, never back into mDirtyFlags.
                    dirtyFlags |= notPlaying ? 0x400L : 0x200L;
                }
                playStateText = notPlaying
                        ? tvPlayState.getResources().getString(R.string.tv_start)
                        : tvPlayState.getResources().getString(R.string.tv_stop);
            }
        }

        OnClickListenerImpl1 clickListenerDubbingCli = null;
        OnClickListenerImpl2 clickListenerSpeedCli = null;
        OnClickListenerImpl3 clickListenerTextSampleCli = null;
        OnClickListenerImpl4 clickListenerLocalMusicCli = null;
        OnClickListenerImpl5 clickListenerPlayCli = null;
        // 0x140 is the click listener bit or a full rebind. A null clickListener leaves all five
        // wrappers null.
        if ((dirtyFlags & 0x140L) != 0 && clickListener != null) {
            clickListenerDubbingCli = (((mClickListenerDubbingCli == null) ? (mClickListenerDubbingCli = new OnClickListenerImpl1()) : mClickListenerDubbingCli).setValue(clickListener));
            clickListenerSpeedCli = (((mClickListenerSpeedClickAndroidViewViewOnClickListener == null) ? (mClickListenerSpeedClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickListenerSpeedClickAndroidViewViewOnClickListener).setValue(clickListener));
            clickListenerTextSampleCli = (((mClickListenerTextSamp == null) ? (mClickListenerTextSamp = new OnClickListenerImpl3()) : mClickListenerTextSamp).setValue(clickListener));
            clickListenerLocalMusicCli = (((mClickListenerLocalMus == null) ? (mClickListenerLocalMus = new OnClickListenerImpl4()) : mClickListenerLocalMus).setValue(clickListener));
            clickListenerPlayCli = (((mClickListenerPlayClickAndroidViewViewOnClickListener == null) ? (mClickListenerPlayClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mClickListenerPlayClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {
            // rlPlay and tvPlay below share one wrapper, so both taps reach onclickPlay.
            this.llLocalMusic.setOnClickListener(clickListenerLocalMusicCli);
            this.llSpeed.setOnClickListener(clickListenerSpeedCli);
            this.llTextSample.setOnClickListener(clickListenerTextSampleCli);
            this.mboundView5.setOnClickListener(clickListenerDubbingCli);
            this.rlPlay.setOnClickListener(clickListenerPlayCli);
            this.tvPlay.setOnClickListener(clickListenerPlayCli);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Text and counter update together on bit 0x1, so the counter always matches the text
            // shown in inputText.
            TextViewBindingAdapter.setText(this.inputText, modelSpeechTextValue);
            TextViewBindingAdapter.setText(this.tvTextSize, textSizeText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Only the onTextChanged slot is filled; the before, after and inverse-binding slots
            // are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, modelSpeechTextMforTe, null, null);
            this.mboundView15.setOnClickListener(modelClickListenerNextCli);
            // Only the stop-tracking callback is attached, so the model hears about the seek bar
            // once the user releases it, not on every step.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.scroll, null, modelOnStopTrackingTouchMsbSt, null, null);
            this.tvClean.setOnClickListener(modelClickListenerCleanCli);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, pauseSecondsText);
            // Progress is set on the same bit as the pause texts, keeping the bar and labels on
            // one value.
            SeekBarBindingAdapter.setProgress(this.scroll, pauseProgress);
            TextViewBindingAdapter.setText(this.tvPause, pauseText);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // A null path from a missing bean is passed straight to bindImageFromUrl.
            ImgBindingAdapterKt.bindImageFromUrl(this.mboundView6, speakerPath);
            TextViewBindingAdapter.setText(this.mboundView7, speakerName);
            TextViewBindingAdapter.setText(this.tvBackgroundMusic, backgroundMusicName);
            TextViewBindingAdapter.setText(this.tvSpeed, speechRateText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // 0x180 is the title-listener bit or a full rebind.
            this.title.setListener(listener);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // playStateText is null here only when no play-state branch ran, which this same mask
            // rules out.
            TextViewBindingAdapter.setText(this.tvPlayState, playStateText);
        }
        // Runs the title bar's pending bindings after this binding's own, inside the same pass.
        executeBindingsOn(title);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.base.OnclickListenterMake value;
        /**
         * Returning null for a null value lets the caller hand the view no listener, while the
         * cached wrapper object itself is kept.
         */
        public OnClickListenerImpl2 setValue(com.fensazo.dubtts.base.OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this wrapper only reaches a view when setValue
            // returned this.
            this.value.onclickSpeed(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.base.OnclickListenterMake value;
        /**
         * Same contract as the other wrappers: non-null input returns this, null input returns
         * null.
         */
        public OnClickListenerImpl5 setValue(com.fensazo.dubtts.base.OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance is attached to both rlPlay and tvPlay.
            this.value.onclickPlay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.base.OnclickListenterMake value;
        public OnClickListenerImpl1 setValue(com.fensazo.dubtts.base.OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired from the LinearLayout in slot 5.
            this.value.onclickDubbing(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.base.OnclickListenterMake value;
        public OnClickListenerImpl4 setValue(com.fensazo.dubtts.base.OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired from llLocalMusic.
            this.value.onclickLocalMusic(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.base.OnclickListenterMake value;
        public OnClickListenerImpl3 setValue(com.fensazo.dubtts.base.OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired from llTextSample.
            this.value.onclickTextSample(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.model.MakeModel value;
        /**
         * Holds the model rather than the click listener, so it is rebuilt on model changes
         * (0x120), not on listener changes.
         */
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.model.MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired from tvClean.
            this.value.onclickClean(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.model.MakeModel value;
        public OnClickListenerImpl6 setValue(com.fensazo.dubtts.make.model.MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fired from the TextView in slot 15.
            this.value.onclickNext(arg0); 
        }
    }
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private MakeModel value;
        public OnTextChangedImpl setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Passes each edit's start, removed count and added count straight to the model. For
            // example, typing one letter at position 4 gives start 4, before 0, count 1.
            this.value.onTexChanged(text, start, before, count);
        }
    }
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private MakeModel value;
        public OnStopTrackingTouchImpl setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Called once per drag, when the touch is released on the scroll seek bar.
            this.value.onStopTrackingTouch(seekBar);
        }
    }
}
