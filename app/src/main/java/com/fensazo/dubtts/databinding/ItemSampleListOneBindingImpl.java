/*
 * Binds one sample product row. A ProductBean fills an image, a play or playing icon and two text
 * views, and an AdapterSampleListenter receives clicks from three views. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and refreshes only the views whose inputs changed. Bit 0x1
 * stands for the listener, 0x2 for the product and 0x4 for a full refresh, so mask 0x5 selects
 * listener work and mask 0x6 selects product work.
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

import app.databinding.ItemSampleListBinding;

public class ItemSampleListOneBindingImpl extends ItemSampleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // progressBar and tv_play have no bound values, so mapBindings finds them by id and puts
        // them in slots 7 and 8 of the nine-slot array. Slots 0 to 6 are located through their
        // layout binding tags.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_play, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click listener stubs
    private OnClickListenerImpl mPlayClickListener;
    /**
     * Each stub is created on the first bind with a non-null listener and then kept. A later bind
     * with a new listener only retargets the existing stub.
     */
    private OnClickListenerImpl1 mItemClickListener;
    private OnClickListenerImpl2 mExportClickListener;

    public ItemSampleListOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSampleListOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order that mapBindings produced: slot 1 is the rounded image,
        // 6 the icon, 4 and 5 the two clickable containers, 3 and 2 the two text views, and 7 and
        // 8 the views registered by id.
        super(bindingComponent, root, 0
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that were used to locate these views, so
        // no marker stays on them after construction.
        this.mImage.setTag(null);
        this.mIcon.setTag(null);
        this.mContainer.setTag(null);
        this.mContainerTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // The field starts with every bit set. invalidateAll resets it to the full-refresh bit
        // alone, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings are included, so only this object's own flags decide whether work is
        // pending.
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
        // Only the listener and bean ids are accepted, and any other id returns false. A value of
        // the wrong type for either id fails at the cast.
        if (BR.listener == variableId) {
            setSampleListener((com.fensazo.dubtts.make.listener.AdapterSampleListenter) variable);
        }
        else if (BR.bean == variableId) {
            setProduct((com.fensazo.dubtts.product.bean.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSampleListener(@Nullable com.fensazo.dubtts.make.listener.AdapterSampleListenter SampleListener) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new listener. notifyPropertyChanged tells observers of this binding
        // about the change.
        this.sampleListener = SampleListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.fensazo.dubtts.product.bean.ProductBean Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so there are no child changes to react to,
        // and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productNarrators1 = null;
        com.fensazo.dubtts.make.listener.AdapterSampleListenter SampleListener = sampleListener;
        java.lang.String productImg_url = null;
        com.fensazo.dubtts.product.bean.ProductBean Product = product;
        java.lang.String productOpus_name = null;
        boolean productC_play = false;
        android.graphics.drawable.Drawable productCPlayMIconBackgroundAndroidDrawableIconHomePlayingIconHomePlay = null;
        OnClickListenerImpl ItemSampleListOneSampleListenerOnclickPlay1 = null;
        OnClickListenerImpl1 ItemSampleListOneSampleListenerOnclickItem1 = null;
        OnClickListenerImpl2 ItemSampleListOneSampleListenerOnclickExport1 = null;

        // Mask 0x5 matches a listener change or a full refresh. With a null listener the three
        // stub locals stay null, so the views below have their click listeners removed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (SampleListener != null) {
                    // read sampleListener::onclickPlay
                    if (mPlayClickListener == null) {
                        mPlayClickListener = new OnClickListenerImpl();
                    }
                    ItemSampleListOneSampleListenerOnclickPlay1 = mPlayClickListener.setValue(SampleListener);
                    // read sampleListener::onclickItem
                    if (mItemClickListener == null) {
                        mItemClickListener = new OnClickListenerImpl1();
                    }
                    ItemSampleListOneSampleListenerOnclickItem1 = mItemClickListener.setValue(SampleListener);
                    // read sampleListener::onclickExport
                    if (mExportClickListener == null) {
                        mExportClickListener = new OnClickListenerImpl2();
                    }
                    ItemSampleListOneSampleListenerOnclickExport1 = mExportClickListener.setValue(SampleListener);
                }

            }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null product leaves the strings null and c_play false, which picks
                // icon_home_play. Example: a product with c_play true gives icon_home_playing as
                // the icon background, loaded through AppCompatResources with the icon's own
                // context.
                if (Product != null) {
                    // read product.narrators1
                    productNarrators1 = Product.getNarrators1();
                    // read product.img_url
                    productImg_url = Product.getImg_url();
                    // read product.c_play
                    productC_play = Product.getC_play();
                    // read product.opus_name
                    productOpus_name = Product.getOpus_name();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(productC_play) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read product.c_play ? @drawable/icon_home_playing : @drawable/icon_home_play
                productCPlayMIconBackgroundAndroidDrawableIconHomePlayingIconHomePlay = productC_play ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mIcon.getContext(), R.drawable.icon_home_playing) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mIcon.getContext(), R.drawable.icon_home_play);
            }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The image URL, icon background and both texts are refreshed together whenever the
            // product bit or the full-refresh bit is set, even if only one product field changed.
            com.fensazo.dubtts.binding.ImgBindingAdapterKt.bindImageFromUrl(this.mImage, productImg_url);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mIcon, productCPlayMIconBackgroundAndroidDrawableIconHomePlayingIconHomePlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, productNarrators1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, productOpus_name);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The export stub goes on mContainer, the play stub on mContainerTwo and the item stub
            // on the row root.
            this.mContainer.setOnClickListener(ItemSampleListOneSampleListenerOnclickExport1);
            this.mContainerTwo.setOnClickListener(ItemSampleListOneSampleListenerOnclickPlay1);
            this.mboundView0.setOnClickListener(ItemSampleListOneSampleListenerOnclickItem1);

        }

    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleListenter value;
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.listener.AdapterSampleListenter value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener. The click listener is then cleared instead of a stub with no
            // target being installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set whenever a view click reaches here. The stub is attached only after
            // setValue returned it for a non-null listener, and setValue is never called with null
            // in this class.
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
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterSampleListenter value;
        public OnClickListenerImpl2 setValue(com.fensazo.dubtts.make.listener.AdapterSampleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickExport(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
