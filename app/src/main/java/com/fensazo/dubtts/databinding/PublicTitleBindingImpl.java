/*
 * Binds the public title bar: clicks on the back button and on the right text are passed to a
 * TitleListenter. One dirty bit tracks the listener and a second marks a full rebind. setListener
 * sets its bit and requests a rebind, and executeBindings then installs both click handlers, or
 * removes both, using two stubs that are created once and reused.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.PublicTitleBinding;

/**
 * Binding of public_title: the back button calls listener.onclickLeft and the right text
 * listener.onclickRight. Dirty bits are 0x1 for the listener and 0x2 for a full rebind.
 */
public class PublicTitleBindingImpl extends PublicTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title appears here because it has an id but no expression; mapBindings puts it in
        // slot 3 and the bindings never write to it.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnclickLeftAndroidViewViewOnClickListener;
    /**
     * Kept between passes, so a new listener only replaces the value inside each stub.
     */
    private OnClickListenerImpl1 mListenerOnclickRightAndroidViewViewOnClickListener;

    /**
     * All bits are set at first; the constructor's invalidateAll then overwrites the value with
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public PublicTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the back button, 2 the right text, 3 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PublicTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        // The root LinearLayout has no field in the base class, so it is held here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Requests the first pass; until a listener arrives, both views get null handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting with 0x2 is enough, since 0x2 & 0x3 is non-zero and both handlers get
            // redone.
            mDirtyFlags = 0x2L;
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
        // Only the listener id is known to this layout; every other id returns false.
        if (BR.listener == variableId) {
            setListener((TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable TitleListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit is OR-ed in so that a full rebind still pending survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset together under the lock, so bits set during this pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        TitleListenter listener = mListener;
        OnClickListenerImpl listenerOnclickLeftAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnclickRightAndroidViewViewOnClickListener = null;

        // Either dirty bit refreshes both handlers. For example, flags of 0x2 from invalidateAll
        // give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the listener is null the stubs are skipped, and both views get null
                // handlers.
                if (listener != null) {
                    // read listener::onclickLeft
                    listenerOnclickLeftAndroidViewViewOnClickListener = (((mListenerOnclickLeftAndroidViewViewOnClickListener == null) ? (mListenerOnclickLeftAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickLeftAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickRight
                    listenerOnclickRightAndroidViewViewOnClickListener = (((mListenerOnclickRightAndroidViewViewOnClickListener == null) ? (mListenerOnclickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnclickRightAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.backButton.setOnClickListener(listenerOnclickLeftAndroidViewViewOnClickListener);
            this.rightText.setOnClickListener(listenerOnclickRightAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TitleListenter value;
        public OnClickListenerImpl setValue(TitleListenter value) {
            this.value = value;
            // Returns null for a null listener, so the view gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked back button to onclickLeft of the stored listener.
            this.value.onclickLeft(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TitleListenter value;
        public OnClickListenerImpl1 setValue(TitleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked right text to onclickRight of the stored listener.
            this.value.onclickRight(arg0);
        }
    }
}
