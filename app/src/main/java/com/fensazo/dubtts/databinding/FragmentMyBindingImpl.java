/*
 * Binds a MyModel to the fragment's layout. It keeps the avatar image in step with the model's
 * head_img LiveData and gives each clickable view one listener that forwards the click to the
 * matching model method. Changes set bits in mDirtyFlags under a lock and ask for a rebind;
 * executeBindings later takes and clears those bits and applies only the parts they cover. Until
 * setModel supplies a model, the clickable views get no listeners and the image adapter receives a
 * null URL.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.my.model.MyModel;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.MyFragmentBinding;

/**
 * Binding of fragment_my: the avatar shows model.head_img and opens the picker (onclickImg); the
 * rows call onclickFeed, onclickJiaocheng, onclickKefu and onclickSetting, the VIP card onclickVip.
 * Dirty bits are 0x1 for head_img, 0x2 for the model and 0x4 for a full rebind.
 */
public class FragmentMyBindingImpl extends MyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 8 to 14, after the slots of
        // the bound views; mapBindings fills them by looking the ids up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_title, 8);
        sViewsWithIds.put(R.id.tv_first, 9);
        sViewsWithIds.put(R.id.tv_open_vip, 10);
        sViewsWithIds.put(R.id.ll_phone, 11);
        sViewsWithIds.put(R.id.ll_vip, 12);
        sViewsWithIds.put(R.id.fl_root, 13);
        sViewsWithIds.put(R.id.tv_second, 14);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mModelOnclickImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnclickVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnclickFeedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelOnclickJiaochengAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelOnclickKefuAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mModelOnclickSettingAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the slot count, covering the root at 0 through the last id-only view at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 the root, 1 the avatar frame, 2 the avatar, 3 the VIP card, 4 to 7 the four
        // rows; the rest are found by id.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            );
        // The 1 passed to the super constructor reserves a single observed-field slot, slot 0,
        // which head_img uses in executeBindings.
        this.mboundView0 = (ScrollView) bindings[0];
        // The tags served only to find these views during mapBindings and are cleared once the
        // views sit in their slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mRivAvatar.setTag(null);
        this.mMineLayout.setTag(null);
        this.mLlFirst.setTag(null);
        this.mLlSecond.setTag(null);
        this.mLlThird.setTag(null);
        this.mLlFourth.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings sets the listeners and the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in: 0x4 alone makes both checks in
            // executeBindings pass, since 0x4 & 0x7 and 0x4 & 0x6 are both nonzero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable id is accepted; any other id leaves all state untouched and
        // returns false, so the caller can tell the variable was not used.
        if (BR.model == variableId) {
            setModel((MyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MyModel Model) {
        // The model is stored before its dirty bit is set, so any rebind that bit triggers reads
        // the new model.
        this.mMyModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the model property change to anything observing this binding, then asks for a
        // rebind pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers head_img in it.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHead_img((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHead_img(MutableLiveData<String> ModelHead_img, int fieldId) {
        // Only fieldId 0 marks head_img dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a change that lands while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyModel model = mMyModel;
        MutableLiveData<String> modelHead_img = null;
        java.lang.String modelHead_imgGetValue = null;
        OnClickListenerImpl modelOnclickImgAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnclickVipAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 modelOnclickFeedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 modelOnclickJiaochengAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 modelOnclickKefuAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 modelOnclickSettingAndroidViewViewOnClickListener = null;

        // Any bit leads to reading head_img. For example, a head_img change alone gives 0x1, and
        // 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.head_img
                    modelHead_img = model.getHead_img();
                }
                // Runs even when the model or head_img is null, so the observer moves to the
                // current LiveData or to none. A replaced model's old head_img therefore no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, modelHead_img);


                // A LiveData with no value, or a null model, leaves the URL null, and that null
                // still reaches the image adapter below.
                if (modelHead_img != null) {
                    // read model.head_img.getValue()
                    modelHead_imgGetValue = modelHead_img.getValue();
                }
            // Listeners depend only on the model, so a head_img-only change is skipped here: 0x1 &
            // 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model every listener local stays null, so the six views get null
                    // click listeners below.
                    if (model != null) {
                        // read model::onclickImg
                        modelOnclickImgAndroidViewViewOnClickListener = (((mModelOnclickImgAndroidViewViewOnClickListener == null) ? (mModelOnclickImgAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnclickImgAndroidViewViewOnClickListener).setValue(model));
                        // read model::onclickVip
                        modelOnclickVipAndroidViewViewOnClickListener = (((mModelOnclickVipAndroidViewViewOnClickListener == null) ? (mModelOnclickVipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnclickVipAndroidViewViewOnClickListener).setValue(model));
                        // read model::onclickFeed
                        modelOnclickFeedAndroidViewViewOnClickListener = (((mModelOnclickFeedAndroidViewViewOnClickListener == null) ? (mModelOnclickFeedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnclickFeedAndroidViewViewOnClickListener).setValue(model));
                        // read model::onclickJiaocheng
                        modelOnclickJiaochengAndroidViewViewOnClickListener = (((mModelOnclickJiaochengAndroidViewViewOnClickListener == null) ? (mModelOnclickJiaochengAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mModelOnclickJiaochengAndroidViewViewOnClickListener).setValue(model));
                        // read model::onclickKefu
                        modelOnclickKefuAndroidViewViewOnClickListener = (((mModelOnclickKefuAndroidViewViewOnClickListener == null) ? (mModelOnclickKefuAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mModelOnclickKefuAndroidViewViewOnClickListener).setValue(model));
                        // read model::onclickSetting
                        modelOnclickSettingAndroidViewViewOnClickListener = (((mModelOnclickSettingAndroidViewViewOnClickListener == null) ? (mModelOnclickSettingAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mModelOnclickSettingAndroidViewViewOnClickListener).setValue(model));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(modelOnclickImgAndroidViewViewOnClickListener);
            this.mMineLayout.setOnClickListener(modelOnclickVipAndroidViewViewOnClickListener);
            this.mLlFirst.setOnClickListener(modelOnclickFeedAndroidViewViewOnClickListener);
            this.mLlSecond.setOnClickListener(modelOnclickJiaochengAndroidViewViewOnClickListener);
            this.mLlThird.setOnClickListener(modelOnclickKefuAndroidViewViewOnClickListener);
            this.mLlFourth.setOnClickListener(modelOnclickSettingAndroidViewViewOnClickListener);
        }
        // Uses the same mask as the read above, so the avatar is rebound on any change, including
        // a model swap or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ImgBindingAdapterKt.bindImageFromUrl(this.mRivAvatar, modelHead_imgGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each bind instead of a new
         * listener being built.
         */
        private MyModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model; this listener is attached only after
            // setValue received a non-null model.
            this.value.onclickImg(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, attached to the VIP card.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyModel value;
        public OnClickListenerImpl1 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onclickVip on the model last set.
            this.value.onclickVip(arg0);
        }
    }
    /**
     * Same pattern, attached to the first row.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyModel value;
        public OnClickListenerImpl2 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onclickFeed.
            this.value.onclickFeed(arg0);
        }
    }
    /**
     * Same pattern, attached to the second row.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MyModel value;
        public OnClickListenerImpl3 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onclickJiaocheng.
            this.value.onclickJiaocheng(arg0);
        }
    }
    /**
     * Same pattern, attached to the third row.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MyModel value;
        public OnClickListenerImpl4 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onclickKefu.
            this.value.onclickKefu(arg0);
        }
    }
    /**
     * Same pattern, attached to the fourth row.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MyModel value;
        public OnClickListenerImpl5 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onclickSetting.
            this.value.onclickSetting(arg0);
        }
    }
}
