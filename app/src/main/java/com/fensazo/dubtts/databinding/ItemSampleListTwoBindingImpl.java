/*
 * Binds one sample row from a SampleBean and an AdapterSampleListenter. Two text views show the
 * bean's size and name, and two views forward clicks to the listener's play and item methods.
 * Setters store a value, set a dirty bit (0x1 for the listener, 0x2 for the bean, 0x4 for a full
 * refresh) and request a rebind. executeBindings consumes those bits under the lock and updates
 * only the affected views. The click stubs are created once and retargeted on later binds.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.SampleListItemBinding;

public class ItemSampleListTwoBindingImpl extends SampleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views carry no bound values, so they are found by id into slots 4 to 8. Only
        // slots 0 to 3 are located by tag and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.ll_export_mp3, 5);
        sViewsWithIds.put(R.id.img_play, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_play, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click listener stubs
    private OnClickListenerImpl mPlayClickListener;
    private OnClickListenerImpl1 mItemClickListener;

    public ItemSampleListTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the four bound views plus the five registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSampleListTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit, so the first pass
                // binds the views of both variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and bean ids are accepted, and other ids return false. The bean id
        // expects a SampleBean in this class, and any other type fails at the cast.
        if (BR.listener == variableId) {
            setListener((com.fensazo.dubtts.make.listener.AdapterSampleListenter) variable);
        }
        else if (BR.bean == variableId) {
            setSampleBean((com.fensazo.dubtts.sample.bean.SampleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.make.listener.AdapterSampleListenter Listener) {
        // The field is set before the dirty bit and the rebind request, so the scheduled
        // executeBindings reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSampleBean(@Nullable com.fensazo.dubtts.sample.bean.SampleBean SampleBean) {
        this.mSampleBean = SampleBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // mark work for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sampleBeanCName = null;
        com.fensazo.dubtts.make.listener.AdapterSampleListenter listener = mListener;
        com.fensazo.dubtts.sample.bean.SampleBean sampleBean = mSampleBean;
        java.lang.String sampleBeanCSize = null;
        OnClickListenerImpl ItemSampleListTwoListenerOnclickPlay1 = null;
        OnClickListenerImpl1 ItemSampleListTwoListenerOnclickItem1 = null;

        // With a null listener both stub locals stay null, so rootLayout and the row root have
        // their click listeners removed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listener != null) {
                    // read listener::onclickPlay
                    if (mPlayClickListener == null) {
                        mPlayClickListener = new OnClickListenerImpl();
                    }
                    ItemSampleListTwoListenerOnclickPlay1 = mPlayClickListener.setValue(listener);
                    // read listener::onclickItem
                    if (mItemClickListener == null) {
                        mItemClickListener = new OnClickListenerImpl1();
                    }
                    ItemSampleListTwoListenerOnclickItem1 = mItemClickListener.setValue(listener);
                }

            }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves both strings null, and those nulls are passed to both text
                // views.
                if (sampleBean != null) {
                    // read sampleBean.c_name
                    sampleBeanCName = sampleBean.getC_name();
                    // read sampleBean.c_size
                    sampleBeanCSize = sampleBean.getC_size();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // rootLayout triggers onclickPlay and the row root triggers onclickItem. Both are
            // refreshed only when the listener bit or the full-refresh bit is set.
            this.rootLayout.setOnClickListener(ItemSampleListTwoListenerOnclickPlay1);
            this.mboundView0.setOnClickListener(ItemSampleListTwoListenerOnclickItem1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleText shows c_size and subtitleText shows c_name. Both are refreshed whenever
            // the bean bit or the full-refresh bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sampleBeanCSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sampleBeanCName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleListenter value;
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.listener.AdapterSampleListenter value) {
            this.value = value;
            // A null listener yields null, so the caller removes the click listener instead of
            // installing a stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The stub is attached only after setValue received a non-null listener, so value is
            // set whenever a view click reaches here.
            this.value.onclickPlay(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleListenter value;
        public OnClickListenerImpl1 setValue(com.fensazo.dubtts.make.listener.AdapterSampleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickItem(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
