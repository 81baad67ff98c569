/*
 * Binds one local-music list row. A MusicBean supplies the title, size, source and play state, and
 * an AdapterDubbingListenter receives clicks on the row container and on the play icon. Each
 * setter stores its variable, marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits under the object lock, then touches only the views whose
 * inputs changed. Bit 0x1 tracks the listener, 0x2 the bean and 0x4 a full rebind, so click wiring
 * follows mask 0x5 and the displayed content follows mask 0x6.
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

import com.fensazo.dubtts.make.bean.MusicBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.LocalMusicItemBinding;

public class ItemLocalmusicListBindingImpl extends LocalMusicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression still get fixed slots in the bindings
        // array, here 7 and 8, so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_play, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl mListenerPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnclickItemAndroidViewViewOnClickListener;

    public ItemLocalmusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0, the bound views at 1 to 6 and the two id-only views at 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLocalmusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this layout observes no fields, which is why
        // onFieldChange always returns false. Each cast relies on the view in that slot having
        // that type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is reset to null after mapping, so later code sees no leftover tag
        // on these views.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.artistText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // Schedules a first pass that sets every view, since no variables have been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone matches both the 0x5
                // and the 0x6 masks in executeBindings.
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
        // Unknown ids return false, so a caller can tell that this layout has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.fensazo.dubtts.make.listener.AdapterDubbingListenter) variable);
        }
        else if (BR.bean == variableId) {
            setMusicBean((com.fensazo.dubtts.make.bean.MusicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.make.listener.AdapterDubbingListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting only bit 0x1 means the next pass rewires the click listeners but leaves the
            // texts and the icon untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setMusicBean(@Nullable com.fensazo.dubtts.make.bean.MusicBean MusicBean) {
        this.mMusicBean = MusicBean;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the bean-driven texts and icon; for example flags
            // 0x2 give 0x2 & 0x5 = 0, so the click listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass marks bits for a following pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterDubbingListenter listener = mListener;
        boolean musicBeanCPlay = false;
        MusicBean musicBean = mMusicBean;
        String musicBeanResourceSize = null;
        Drawable playBackground = null;
        OnClickListenerImpl listenerOnclickPlay;
        OnClickListenerImpl1 listenerOnclickItem;

        // A null listener takes the else branch, and because the flags still match 0x5, both views
        // then get a null click listener, which removes any earlier one.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
            // reuse the cached click listeners and point them at the current listener
            OnClickListenerImpl playListener = this.mListenerPlayAndroidViewViewOnClickListener;
            if (playListener == null) {
                playListener = new OnClickListenerImpl();
                this.mListenerPlayAndroidViewViewOnClickListener = playListener;
            }
            listenerOnclickPlay = playListener.setValue(listener);
            OnClickListenerImpl1 itemListener = this.mListenerOnclickItemAndroidViewViewOnClickListener;
            if (itemListener == null) {
                itemListener = new OnClickListenerImpl1();
                this.mListenerOnclickItemAndroidViewViewOnClickListener = itemListener;
            }
            listenerOnclickItem = itemListener.setValue(listener);
        } else {
            listenerOnclickItem = null;
            listenerOnclickPlay = null;
        }
        long beanFlags = dirtyFlags & 0x6L;
        String musicBeanResourceName;
        String sourceText;
        String playText;
        String sizeLabel;
        if (beanFlags != 0) {
            String musicBeanCSource;
            // With a null bean the name and source stay null and musicBeanCPlay stays false, so
            // the row shows the play label and the idle icon.
            if (musicBean != null) {
                musicBeanResourceSize = musicBean.getResource_size();
                musicBeanCSource = musicBean.getC_source();
                musicBeanCPlay = musicBean.getC_play();
                musicBeanResourceName = musicBean.getResource_name();
            } else {
                musicBeanCSource = null;
                musicBeanResourceName = null;
            }
            if (beanFlags != 0) {
                if (musicBeanCPlay) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            sizeLabel = sizeText.getResources().getString(R.string.daxiao) + musicBeanResourceSize;
            sourceText = artistText.getResources().getString(R.string.laiyuan) + musicBeanCSource;
            // The play flag picks one string: true shows the stop label, false the play label, and
            // the same flag picks the icon drawable below.
            playText = durationText.getResources().getString(musicBeanCPlay ? R.string._stop : R.string.play);
            if (musicBeanCPlay) {
                playBackground = AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_dubbing_playing);
            } else {
                playBackground = AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_dubbing_play);
            }
        } else {
            sizeLabel = null;
            sourceText = null;
            playText = null;
            musicBeanResourceName = null;
        }
        // The listener views are reassigned only when the listener changed or a full rebind is
        // pending.
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setOnClickListener(listenerOnclickPlay);
            this.container.setOnClickListener(listenerOnclickItem);
        }
        // All four texts and the icon background are rewritten together whenever the bean changed
        // or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.icon, playBackground);
            TextViewBindingAdapter.setText(this.titleText, musicBeanResourceName);
            TextViewBindingAdapter.setText(this.durationText, playText);
            TextViewBindingAdapter.setText(this.artistText, sourceText);
            TextViewBindingAdapter.setText(this.sizeText, sizeLabel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current listener; onClick forwards to onclickPlay, and this stub is attached
         * to the icon view.
         */
        private com.fensazo.dubtts.make.listener.AdapterDubbingListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickPlay(view); 
        }
        /**
         * Returning null for a null listener lets the caller pass the result straight to
         * setOnClickListener, which clears the click handler instead of installing a stub with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.listener.AdapterDubbingListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Has the same shape as the play stub, but forwards clicks on the row container to
     * onclickItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.listener.AdapterDubbingListenter value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onclickItem(view); 
        }
        public OnClickListenerImpl1 setValue(com.fensazo.dubtts.make.listener.AdapterDubbingListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag: 0x1 listener, 0x2 musicBean, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
