/*
 * Binds one row of a dubbing list: a PlayerBean supplies the picture URL and the name, and an
 * AdapterDubbingListenter receives clicks on the row and on the play button. Each setter records a
 * dirty bit and asks for a rebind. executeBindings later takes the bits under the lock and redoes
 * only the groups those bits cover. Clicks go through two cached stub objects that forward to the
 * current listener, so setting a new listener reuses the same stubs.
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

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.make.bean.PlayerBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.DubbingItemBinding;

/**
 * Binding of item_dubbing_list: the row calls listener.onclickItem, the play button
 * listener.onclickPlay; the picture and name come from the PlayerBean. Dirty bits are 0x1 for the
 * listener, 0x2 for the bean and 0x4 for a full rebind.
 */
public class ItemDubbingListBindingImpl extends DubbingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The VIP mark is the only view listed here because it has an id but no binding
        // expression; mapBindings places it in slot 4, while the bound views are found through
        // their binding tags.
        sViewsWithIds.put(R.id.img_vip, 4);
    }

    // listeners
    private OnClickListenerImpl mListenerOnclickItemAndroidViewViewOnClickListener;
    /**
     * Both stubs are created on the first pass that sees a listener and are kept afterwards, so
     * later passes only swap the listener held inside them.
     */
    private OnClickListenerImpl1 mListenerOnclickPlayAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public ItemDubbingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the row, 1 the picture, 2 the name, 3 the play button, 4 the VIP mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDubbingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        this.headImage.setTag(null);
        this.nameText.setTag(null);
        this.playImage.setTag(null);
        // The binding tags are cleared once mapBindings has read them, so the views are left
        // untagged.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed because 0x4 alone passes both the 0x5 and the 0x6 mask,
            // so any bits already pending are covered anyway.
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
            setPlayerBean((PlayerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable AdapterDubbingListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR-ed so that a bean change still waiting for its pass is kept. For example, setting
            // the bean and then the listener before the pass runs gives 0x3, and both groups
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPlayerBean(@Nullable PlayerBean PlayerBean) {
        this.mPlayerBean = PlayerBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean and the listener are plain variables, not observables, so nothing here triggers
        // a rebind; new values only reach the views through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter called while the views
            // are updating sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AdapterDubbingListenter listener = mListener;
        PlayerBean playerBean = mPlayerBean;
        OnClickListenerImpl listenerOnclickItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnclickPlayAndroidViewViewOnClickListener = null;
        java.lang.String playerBeanResourceImg = null;
        java.lang.String playerBeanResourceName = null;

        // 0x5 is the listener bit or the full-rebind bit. For example, after only setPlayerBean
        // the flags are 0x2; 0x2 & 0x5 is 0, so the click handlers stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null listener both stubs stay null, so the setOnClickListener calls below
                // remove the handlers from the row and the play button.
                if (listener != null) {
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickPlay
                    listenerOnclickPlayAndroidViewViewOnClickListener = (((mListenerOnclickPlayAndroidViewViewOnClickListener == null) ? (mListenerOnclickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnclickPlayAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the URL and the name null, and those nulls are still handed
                // to the image and text setters below.
                if (playerBean != null) {
                    // read playerBean.resource_img
                    playerBeanResourceImg = playerBean.getResource_img();
                    // read playerBean.resource_name
                    playerBeanResourceName = playerBean.getResource_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ImgBindingAdapterKt.bindImageFromUrl(this.headImage, playerBeanResourceImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerBeanResourceName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.playImage.setOnClickListener(listenerOnclickPlayAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AdapterDubbingListenter value;
        public OnClickListenerImpl setValue(AdapterDubbingListenter value) {
            this.value = value;
            // Returns null for a null listener, so the view gets no handler at all rather than a
            // stub with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever listener was last given to setValue.
            this.value.onclickItem(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AdapterDubbingListenter value;
        public OnClickListenerImpl1 setValue(AdapterDubbingListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards in the same way as the row stub, but calls onclickPlay for the play button.
            this.value.onclickPlay(arg0);
        }
    }
}
