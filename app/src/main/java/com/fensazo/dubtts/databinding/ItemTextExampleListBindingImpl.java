/*
 * Binds one text example row from a SampleTextBean and an AdapterSampleTextListenter. Two bean
 * flags drive the look. c_ismore picks the icon drawable and whether the title shows five lines or
 * one, and c_isselect picks the background of contentText. resource_introduce and resource_name
 * fill the title and time texts. Setters set dirty bit 0x1 (listener) or 0x2 (bean) and request a
 * rebind, invalidateAll sets 0x4, and executeBindings consumes these bits. Clicks on the icon and
 * one inner container go to onclickMore, and clicks on another inner container go to
 * onclickSelect.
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

import app.databinding.TextExampleItemBinding;

public class ItemTextExampleListBindingImpl extends TextExampleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is registered by id, so all seven slots that mapBindings fills are located
        // through the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The inner containers at slots 1 and 5 are used only as click targets, for the more action
     * and the select action.
     */
    @NonNull
    private final LinearLayout mboundView5;
    // click listener stubs
    private OnClickListenerImpl mSelectClickListener;
    /**
     * Both stubs are created on the first bind with a non-null listener and retargeted on later
     * binds.
     */
    private OnClickListenerImpl1 mMoreClickListener;

    public ItemTextExampleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTextExampleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, slot 4 the icon, and slots 3, 6 and 2 the text views.
        // Every slot holds a bound view, so all seven tags are cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit, so the first
                // executeBindings fills every view.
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
        // Only the listener and bean ids are accepted, with AdapterSampleTextListenter and
        // SampleTextBean as the expected types. Other ids return false, and a wrong type fails at
        // the cast.
        if (BR.listener == variableId) {
            setListener((com.fensazo.dubtts.make.listener.AdapterSampleTextListenter) variable);
        }
        else if (BR.bean == variableId) {
            setSampleTextBean((com.fensazo.dubtts.make.bean.SampleTextBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.make.listener.AdapterSampleTextListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSampleTextBean(@Nullable com.fensazo.dubtts.make.bean.SampleTextBean SampleTextBean) {
        // The bean is stored before the dirty bit is set and the rebind is requested, so the
        // scheduled pass reads it.
        this.mSampleTextBean = SampleTextBean;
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
        // Taking and clearing the flags under the lock means a setter call during this pass is not
        // lost; it marks work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable sampleTextBeanCIsselectIContentTextAndroidDrawableSampleSelectOpenIContentTextAndroidDrawableSampleSelectClose = null;
        java.lang.String sampleTextBeanCResourceName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSdkIntIIconAndroidDrawableSampleMoreOpenIIconAndroidDrawableSampleMoreClose = null;
        java.lang.String sampleTextBeanResourceIntroduce = null;
        com.fensazo.dubtts.make.listener.AdapterSampleTextListenter listener = mListener;
        com.fensazo.dubtts.make.bean.SampleTextBean sampleTextBean = mSampleTextBean;
        boolean sampleTextBeanCIsselect = false;
        int androidxDatabindingViewDataBindingSdkIntI1I5 = 0;
        boolean sampleTextBeanCIsmore = false;
        OnClickListenerImpl ItemTextExampleListListenerOnclickSelect1 = null;
        OnClickListenerImpl1 ItemTextExampleListListenerOnclickMore1 = null;

        // With a null listener both stub locals stay null, which removes the click listeners from
        // the icon and both inner containers.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listener != null) {
                    // read listener::onclickSelect
                    if (mSelectClickListener == null) {
                        mSelectClickListener = new OnClickListenerImpl();
                    }
                    ItemTextExampleListListenerOnclickSelect1 = mSelectClickListener.setValue(listener);
                    // read listener::onclickMore
                    if (mMoreClickListener == null) {
                        mMoreClickListener = new OnClickListenerImpl1();
                    }
                    ItemTextExampleListListenerOnclickMore1 = mMoreClickListener.setValue(listener);
                }

            }
        // Example: c_ismore true and c_isselect false give sample_more_open on the icon, a
        // five-line title limit and sample_select_close behind contentText. Each drawable is
        // loaded through AppCompatResources with the target view's own context.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves both flags false and both strings null. That gives the close
                // drawables, a one-line title and null title and time texts.
                if (sampleTextBean != null) {
                    // read sampleTextBean.c_ismore
                    sampleTextBeanCIsmore = sampleTextBean.getC_ismore();
                    // read sampleTextBean.resource_introduce
                    sampleTextBeanResourceIntroduce = sampleTextBean.getResource_introduce();
                    // read sampleTextBean.resource_name
                    sampleTextBeanCResourceName = sampleTextBean.getResource_name();
                    // read sampleTextBean.c_isselect
                    sampleTextBeanCIsselect = sampleTextBean.getC_isselect();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(sampleTextBeanCIsmore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(sampleTextBeanCIsmore) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read sampleTextBean.c_ismore ? @drawable/sample_more_open : @drawable/sample_more_close
                androidxDatabindingViewDataBindingSdkIntIIconAndroidDrawableSampleMoreOpenIIconAndroidDrawableSampleMoreClose = sampleTextBeanCIsmore ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.sample_more_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.sample_more_close);
            if((dirtyFlags & 0x6L) != 0) {
                if(sampleTextBeanCIsselect) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read sampleTextBean.c_ismore ? 5 : 1
                androidxDatabindingViewDataBindingSdkIntI1I5 = sampleTextBeanCIsmore ?  5 : 1;

                // read sampleTextBean.c_isselect ? @drawable/sample_select_open : @drawable/sample_select_close
                sampleTextBeanCIsselectIContentTextAndroidDrawableSampleSelectOpenIContentTextAndroidDrawableSampleSelectClose = sampleTextBeanCIsselect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(contentText.getContext(), R.drawable.sample_select_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(contentText.getContext(), R.drawable.sample_select_close);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon and mboundView1 share the same more stub, so a click on either calls
            // onclickMore. mboundView5 calls onclickSelect.
            this.icon.setOnClickListener(ItemTextExampleListListenerOnclickMore1);
            this.mboundView1.setOnClickListener(ItemTextExampleListListenerOnclickMore1);
            this.mboundView5.setOnClickListener(ItemTextExampleListListenerOnclickSelect1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidxDatabindingViewDataBindingSdkIntIIconAndroidDrawableSampleMoreOpenIIconAndroidDrawableSampleMoreClose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sampleTextBeanResourceIntroduce);
            // The line limit is applied on every bean refresh, so a row rebound from expanded to
            // collapsed drops back to one line. Example: c_ismore false gives setMaxLines(1).
            this.titleText.setMaxLines(androidxDatabindingViewDataBindingSdkIntI1I5);
            // contentText only gets a background here; this binding never sets its text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentText, sampleTextBeanCIsselectIContentTextAndroidDrawableSampleSelectOpenIContentTextAndroidDrawableSampleSelectClose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, sampleTextBeanCResourceName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleTextListenter value;
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.listener.AdapterSampleTextListenter value) {
            this.value = value;
            // A null listener yields null, so setOnClickListener clears the click target instead
            // of installing a stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The stub is attached only after setValue received a non-null listener, so value is
            // set whenever a click reaches here.
            this.value.onclickSelect(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleTextListenter value;
        public OnClickListenerImpl1 setValue(com.fensazo.dubtts.make.listener.AdapterSampleTextListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The same non-null rule holds here as in the select stub. Clicks on both the icon and
            // mboundView1 arrive here.
            this.value.onclickMore(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
