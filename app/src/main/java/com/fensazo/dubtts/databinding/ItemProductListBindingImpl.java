/*
 * Binds one product list row from three variables. A ProductBean supplies the cover image, the
 * texts and the play, expand and select icons. A ProductModel's is_delete LiveData switches the
 * row between normal and deletion mode. An AdapterProductListenter receives seven kinds of clicks.
 * The setters and the LiveData callback mark bits in mDirtyFlags (0x1 is_delete value, 0x2 model,
 * 0x4 listener, 0x8 bean, 0x10 full rebind) and request a rebind. executeBindings snapshots and
 * clears those bits, computes only the values whose inputs changed, and applies each group of
 * views under its own mask.
 */
package com.fensazo.dubtts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.ProductItemBinding;

public class ItemProductListBindingImpl extends ProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven id-only views take slots 14 to 20, after the root at 0 and the thirteen bound
        // views at 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_vip_valid, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.tv_play, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.ll_operation, 18);
        sViewsWithIds.put(R.id.ll_looping_play, 19);
        sViewsWithIds.put(R.id.tv_load_all, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl mListenerUpdateNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerExportAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mListenerMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mListenerPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mListenerOnclickItemAndroidViewViewOnClickListener;

    public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root at 0, the bound views at 1 to 13 and the id-only views at 14 to
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local id 0, which executeBindings fills with the
        // model's is_delete LiveData. Each cast relies on the view in that slot having that type.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (View) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            );
        this.cover.setTag(null);
        this.badge.setTag(null);
        this.stamp.setTag(null);
        this.checkIcon.setTag(null);
        this.priceLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.buyLayout.setTag(null);
        this.shareLayout.setTag(null);
        // The root gets its own field because it also receives the item click listener.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        // Schedules a first pass that covers every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because it is part of every mask executeBindings checks:
                // 0x17, 0x13, 0x14 and 0x18.
                mDirtyFlags = 0x10L;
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
        // Three variable ids are accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.model == variableId) {
            setProductModel((com.fensazo.dubtts.product.model.ProductModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter) variable);
        }
        else if (BR.bean == variableId) {
            setProductBean((com.fensazo.dubtts.product.bean.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductBean(@Nullable com.fensazo.dubtts.product.bean.ProductBean ProductBean) {
        this.mProductBean = ProductBean;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x18 group, so a new bean redraws the images and texts
            // without touching the listeners or deletion mode.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x17 and 0x14, so the next pass rewires both the delete-gated
            // and the always-enabled click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setProductModel(@Nullable com.fensazo.dubtts.product.model.ProductModel ProductModel) {
        this.mProductModel = ProductModel;
        synchronized(this) {
            // Bit 0x2 falls in 0x17 and 0x13, so a new model re-registers the is_delete observer
            // and recomputes the check icon's visibility and the enabled state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the is_delete LiveData registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIsDelete((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsDelete(MutableLiveData<Boolean> IsDelete, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            // Only bit 0x1 is set, so a change to is_delete reruns the visibility and
            // enabled-state work; returning true tells the base class that a rebind is needed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids are not tracked and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the lock, so bits set during this pass carry
        // over to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductModel productModel = mProductModel;
        ProductAdapter.AdapterProductListenter listener = mListener;
        ProductBean productBean = mProductBean;
        OnClickListenerImpl listenerUpdateName;
        OnClickListenerImpl2 listenerEdit;
        OnClickListenerImpl3 listenerDelete;
        OnClickListenerImpl6 listenerItem;
        int checkIconVisibility;
        OnClickListenerImpl5 listenerPlay;
        OnClickListenerImpl4 listenerMore;
        OnClickListenerImpl1 listenerExport;
        boolean operationsEnabled;

        // Everything that depends on the model or the listener is computed only here. Every later
        // mask that applies these values (0x13, 0x14, 0x17) lies inside 0x17, so the placeholders
        // in the else branch are never written to a view.
        if ((dirtyFlags & 0x17L) != 0) {
            LiveData<Boolean> productModelIsDelete;
            if (productModel != null) {
                productModelIsDelete = productModel.is_delete();
            } else {
                productModelIsDelete = null;
            }
            // Points the observer at local id 0 to the current model's LiveData, or to nothing
            // when the model is null, so is_delete changes on a previous model stop reaching this
            // row.
            updateLiveDataRegistration(0, productModelIsDelete);
            if (listener != null) {
                // reuse the cached click listeners and point them at the current listener
                OnClickListenerImpl1 exportListener = this.mListenerExportAndroidViewViewOnClickListener;
                if (exportListener == null) {
                    exportListener = new OnClickListenerImpl1();
                    this.mListenerExportAndroidViewViewOnClickListener = exportListener;
                }
                listenerExport = exportListener.setValue(listener);
                OnClickListenerImpl4 moreListener = this.mListenerMoreAndroidViewViewOnClickListener;
                if (moreListener == null) {
                    moreListener = new OnClickListenerImpl4();
                    this.mListenerMoreAndroidViewViewOnClickListener = moreListener;
                }
                listenerMore = moreListener.setValue(listener);
                OnClickListenerImpl5 playListener = this.mListenerPlayAndroidViewViewOnClickListener;
                if (playListener == null) {
                    playListener = new OnClickListenerImpl5();
                    this.mListenerPlayAndroidViewViewOnClickListener = playListener;
                }
                listenerPlay = playListener.setValue(listener);
            } else {
                listenerPlay = null;
                listenerExport = null;
                listenerMore = null;
            }
            // safeUnbox turns a null model, a null LiveData value or false into false, so rows
            // default to normal mode.
            boolean isDeleting = ViewDataBinding.safeUnbox(productModelIsDelete != null ? productModelIsDelete.getValue() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= isDeleting ? 0x400L : 0x200L;
            }
            // Example: is_delete true gives VISIBLE and false gives GONE. When only the listener
            // changed (0x4), the mask misses and VISIBLE is computed, but it is not applied,
            // because the visibility step checks the same 0x13 mask.
            if ((dirtyFlags & 0x13L) != 0 && !isDeleting) {
                checkIconVisibility = View.GONE;
            } else {
                checkIconVisibility = View.VISIBLE;
            }
            // The export, more and play views stay clickable only while the row is not in deletion
            // mode.
            operationsEnabled = ViewDataBinding.safeUnbox(!isDeleting);
            // The update-name, edit, delete and item listeners depend only on the listener, so a
            // change to is_delete or to the model leaves them as they were.
            if ((dirtyFlags & 0x14L) != 0 && listener != null) {
                OnClickListenerImpl updateNameListener = this.mListenerUpdateNameAndroidViewViewOnClickListener;
                if (updateNameListener == null) {
                    updateNameListener = new OnClickListenerImpl();
                    this.mListenerUpdateNameAndroidViewViewOnClickListener = updateNameListener;
                }
                listenerUpdateName = updateNameListener.setValue(listener);
                OnClickListenerImpl2 editListener = this.mListenerEditAndroidViewViewOnClickListener;
                if (editListener == null) {
                    editListener = new OnClickListenerImpl2();
                    this.mListenerEditAndroidViewViewOnClickListener = editListener;
                }
                listenerEdit = editListener.setValue(listener);
                OnClickListenerImpl3 deleteListener = this.mListenerDeleteAndroidViewViewOnClickListener;
                if (deleteListener == null) {
                    deleteListener = new OnClickListenerImpl3();
                    this.mListenerDeleteAndroidViewViewOnClickListener = deleteListener;
                }
                listenerDelete = deleteListener.setValue(listener);
                OnClickListenerImpl6 itemListener = this.mListenerOnclickItemAndroidViewViewOnClickListener;
                if (itemListener == null) {
                    itemListener = new OnClickListenerImpl6();
                    this.mListenerOnclickItemAndroidViewViewOnClickListener = itemListener;
                }
                listenerItem = itemListener.setValue(listener);
            } else {
                listenerItem = null;
                listenerUpdateName = null;
                listenerEdit = null;
                listenerDelete = null;
            }
        } else {
            operationsEnabled = false;
            listenerItem = null;
            listenerPlay = null;
            listenerUpdateName = null;
            listenerExport = null;
            listenerMore = null;
            listenerEdit = null;
            listenerDelete = null;
            checkIconVisibility = 0;
        }
        // Bean values are derived under 0x18, which is the bean bit or a full rebind.
        long beanFlags = dirtyFlags & 0x18L;
        Drawable selectBackground;
        String opusName;
        String narrators1;
        Drawable moreBackground;
        Drawable playBackground;
        String imgUrl;
        String moreText;
        if (beanFlags != 0) {
            boolean cOpen;
            boolean cSelect;
            boolean cPlay;
            // A null bean clears all texts and the image url and treats every flag as false, which
            // gives the idle play icon, the more label with the down arrow, and the unselected
            // check.
            if (productBean != null) {
                narrators1 = productBean.getNarrators1();
                cPlay = productBean.getC_play();
                cOpen = productBean.getC_open();
                opusName = productBean.getOpus_name();
                cSelect = productBean.getC_select();
                imgUrl = productBean.getImg_url();
            } else {
                narrators1 = null;
                cPlay = false;
                imgUrl = null;
                cOpen = false;
                opusName = null;
                cSelect = false;
            }
            if (beanFlags != 0) {
                dirtyFlags |= cPlay ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (cOpen) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= cSelect ? 0x4000L : 0x2000L;
            }
            // cPlay picks the playing or the idle drawable for the badge.
            playBackground = cPlay ? AppCompatResources.getDrawable(badge.getContext(), R.drawable.icon_home_playing)
                    : AppCompatResources.getDrawable(badge.getContext(), R.drawable.icon_home_play);
            // cOpen picks both the label (shouqi or more) and the up or down arrow on stamp, so
            // the label and the arrow always agree.
            moreText = priceText.getResources().getString(cOpen ? R.string.shouqi : R.string.more);
            if (cOpen) {
                moreBackground = AppCompatResources.getDrawable(stamp.getContext(), R.drawable.icon_works_more_up);
            } else {
                moreBackground = AppCompatResources.getDrawable(stamp.getContext(), R.drawable.icon_works_more_down);
            }
            // cSelect picks the selected or unselected check drawable; the check's visibility is
            // set separately, from is_delete.
            selectBackground = AppCompatResources.getDrawable(checkIcon.getContext(),
                    cSelect ? R.drawable.pay_select_icon_2 : R.drawable.pay_unselect_icon);
        } else {
            opusName = null;
            imgUrl = null;
            playBackground = null;
            moreBackground = null;
            narrators1 = null;
            moreText = null;
            selectBackground = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The cover image goes to bindImageFromUrl with whatever url the bean gave, null
            // included.
            ImgBindingAdapterKt.bindImageFromUrl(this.cover, imgUrl);
            ViewBindingAdapter.setBackground(this.badge, playBackground);
            ViewBindingAdapter.setBackground(this.stamp, moreBackground);
            ViewBindingAdapter.setBackground(this.checkIcon, selectBackground);
            // narrators1 goes to nameText, the more or collapse label to priceText, and opus_name
            // to tvNumber.
            TextViewBindingAdapter.setText(this.nameText, narrators1);
            TextViewBindingAdapter.setText(this.priceText, moreText);
            TextViewBindingAdapter.setText(this.tvNumber, opusName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The check icon's visibility follows is_delete and model changes, not the bean.
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // These four listeners are reset only on a listener change or a full rebind; a null
            // listener leaves each of them null, which clears the handlers.
            this.priceLayout.setOnClickListener(listenerDelete);
            this.detailLayout.setOnClickListener(listenerEdit);
            this.shareLayout.setOnClickListener(listenerUpdateName);
            this.rootLayout.setOnClickListener(listenerItem);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // setOnClick assigns the listener and the clickable state together, so in deletion
            // mode these three views stop taking clicks.
            ViewBindingAdapter.setOnClick(this.tagLayout, listenerExport, operationsEnabled);
            ViewBindingAdapter.setOnClick(this.actionLayout, listenerMore, operationsEnabled);
            ViewBindingAdapter.setOnClick(this.buyLayout, listenerPlay, operationsEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards to onclickItem and is attached to the row's root layout.
         */
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickItem(view); 
        }
        /**
         * Returns itself only when a listener was given, so a null listener yields a null click
         * handler instead of a stub with nothing to forward to; every stub below follows the same
         * rule.
         */
        public OnClickListenerImpl6 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickEdit and is attached to detailLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickEdit(view); 
        }
        public OnClickListenerImpl2 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickDelete and is attached to priceLayout.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickDelete(view); 
        }
        public OnClickListenerImpl3 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickMore and is attached to actionLayout, which is not clickable in deletion
     * mode.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickMore(view); 
        }
        public OnClickListenerImpl4 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickExport and is attached to tagLayout, which is not clickable in deletion
     * mode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickExport(view); 
        }
        public OnClickListenerImpl1 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickUpdateName and is attached to shareLayout.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickUpdateName(view); 
        }
        public OnClickListenerImpl setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onclickPlay and is attached to buyLayout, which is not clickable in deletion
     * mode.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickPlay(view); 
        }
        public OnClickListenerImpl5 setValue(com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag: 0x1 productModel.is_delete, 0x2 productModel, 0x4 listener, 0x8 productBean, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
