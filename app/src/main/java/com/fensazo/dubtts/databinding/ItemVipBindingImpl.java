/*
 * Binds one VIP package row: a Gds supplies the name, price, remarks and a selected flag, and an
 * AdapterDubbingListenter receives clicks on the whole row. Setters mark dirty bits and request a
 * rebind. executeBindings takes a snapshot of the bits and redoes the listener group, the package
 * group, or both. The row background is chosen from the selected flag on each package pass, so a
 * change in selection only shows after setGds or invalidateAll is called again.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.VipItemBinding;

/**
 * Binding of item_vip: one VIP package (name, price, remarks), marked while selected; a click on
 * the row calls listener.onclickItem. Dirty bits are 0x1 for the listener, 0x2 for the package and
 * 0x4 for a full rebind.
 */
public class ItemVipBindingImpl extends VipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_period is the only view with an id and no expression; it gets slot 3 and is never
        // written by executeBindings.
        sViewsWithIds.put(R.id.tv_period, 3);
    }

    // listeners
    private OnClickListenerImpl mListenerOnclickItemAndroidViewViewOnClickListener;

    /**
     * Every bit is set here until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the row, 1 the name, 2 the price, 3 the period, 4 the remarks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so the texts, the background and the
        // click handler are each set once before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x5 and the 0x6 mask, so one pass covers everything.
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
        if (BR.listener == variableId) {
            setListener((AdapterDubbingListenter) variable);
        }
        else if (BR.bean == variableId) {
            setGds((Gds) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable AdapterDubbingListenter Listener) {
        this.listener = Listener;
        synchronized(this) {
            // OR-ed so that a package change already waiting is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setGds(@Nullable Gds Gds) {
        this.gds = Gds;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change inside a Gds never reaches the views; only setGds
        // or invalidateAll refresh them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock; a setter that runs during the pass leaves its bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        AdapterDubbingListenter listener = this.listener;
        Gds gds = this.gds;
        OnClickListenerImpl listenerOnclickItemAndroidViewViewOnClickListener = null;
        java.lang.String gdsName = null;
        java.lang.String gdsPrice = null;
        java.lang.String gdsRemarks = null;
        boolean gdsSelect = false;
        android.graphics.drawable.Drawable gdsSelectRootLayoutAndroidDrawableButtonShapeRootLayoutAndroidDrawableButtonGray999Shape = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // Without a listener the stub is not touched, and null is set below, which removes
                // the row's click handler.
                if (listener != null) {
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 is the package bit or the full-rebind bit. For example, setting a selected package
        // alone gives flags 0x2. Then 0x2 & 0x6 is 2, so the name, price, remarks and the
        // button_shape background are applied, while 0x2 & 0x5 is 0, so the click handler is left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null package the strings stay null and gdsSelect stays false, so the row
                // gets the gray background.
                if (gds != null) {
                    // read gds.name
                    gdsName = gds.getName();
                    // read gds.price
                    gdsPrice = gds.getPrice();
                    // read gds.remarks
                    gdsRemarks = gds.getRemarks();
                    // read gds.select
                    gdsSelect = gds.isSelect();
                }

                // read gds.select ? @drawable/button_shape : @drawable/button_gray_999_shape
                gdsSelectRootLayoutAndroidDrawableButtonShapeRootLayoutAndroidDrawableButtonGray999Shape = ((gdsSelect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.button_shape)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.button_gray_999_shape)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, gdsSelectRootLayoutAndroidDrawableButtonShapeRootLayoutAndroidDrawableButtonGray999Shape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gdsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, gdsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, gdsRemarks);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AdapterDubbingListenter value;
        public OnClickListenerImpl setValue(AdapterDubbingListenter value) {
            this.value = value;
            // A null listener yields null, so the row ends up with no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row to the listener held by this stub.
            this.value.onclickItem(arg0);
        }
    }
}
