/*
 * Binds a detail screen layout to a DetailModel. The static tables tell mapBindings which slot of
 * a 16-element view array each view lands in, and the constructor hands those views to the
 * superclass and schedules a first pass. executeBindings then reads the model's image-path and
 * playing LiveData to load the cover image and choose the play icon. Dirty state is one bit mask:
 * 0x1 image path, 0x2 playing flag, 0x4 title bar, 0x8 model, 0x10 everything. Setters and change
 * callbacks only set bits; executeBindings consumes them, and the included title bar binding is
 * invalidated, queried and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class DetailBindingImpl extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized 16 to match the view array. Its single entry places the
        // public_title layout inside slot 0 (the root) and stores that layout's binding in slot 3,
        // which the constructor casts to PublicTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"public_title"},
            new int[] {3},
            new int[] {R.layout.public_title});
        // Views found by resource id go to slots 4 through 15. Slots 1 and 2 are absent here, so
        // mapBindings can fill them only from binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_vip_valid, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.seekbar_progress, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        // The checkbox slot uses an id constant from the com.kwad.sdk R class rather than the
        // app's own R.
        sViewsWithIds.put(com.kwad.sdk.R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tv_edite, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
        sViewsWithIds.put(R.id.tv_export, 14);
        sViewsWithIds.put(R.id.btn_export, 15);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x10
     * before any binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout root;

    public DetailBindingImpl(@Nullable DataBindingComponent config, @NonNull View root) {
        // The 16 passed to mapBindings is the view array length, one more than the highest slot,
        // 15, used by the static tables and the private constructor.
        this(config, root, mapBindings(config, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed to super is the local field count, matching the three ids 0 to 2 that
     * onFieldChange handles. Arguments follow the superclass parameter order, not slot order, so a
     * new view must be added at the same slot in both the tables and this cast list.
     */
    private DetailBindingImpl(DataBindingComponent config, View root, Object[] views) {
        super(config, root, 3, (android.widget.Button) views[15], (android.widget.CheckBox) views[11], (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) views[1], (android.widget.ImageView) views[2], (android.widget.ImageView) views[4], (android.widget.ProgressBar) views[7], (android.widget.SeekBar) views[9], (app.databinding.PublicTitleBinding) views[3], (android.widget.TextView) views[6], (android.widget.TextView) views[12], (android.widget.TextView) views[10], (android.widget.TextView) views[14], (android.widget.TextView) views[5], (android.widget.TextView) views[13], (android.widget.TextView) views[8]);
        // Clears the tags the layout left for mapBindings to find these views and the root;
        // setRootTag then marks the root with this binding.
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.root = (android.widget.RelativeLayout) views[0];
        this.root.setTag(null);
        // Makes this binding the title bar's containing binding, so the included layout is managed
        // together with this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets the everything bit so the first executeBindings applies every expression, not just
        // later changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 falls inside both masks 0x19 and 0x1a used in
        // executeBindings, so this one bit reruns every block.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The title bar is asked only when they are
        // zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the title bar so LiveData in the included layout follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false, telling the caller this layout
        // has no such variable. A value of the wrong type under BR.model fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // Id 4 matches notifyPropertyChanged(BR.model) in setDetailModel.
        if (BR.model == variableId) {
            setDetailModel((com.fensazo.dubtts.product.model.DetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable com.fensazo.dubtts.product.model.DetailModel detailModel) {
        // Null is allowed. The 0x8 bit still triggers both blocks in executeBindings, which then
        // bind a null image path and a false playing flag, and updateLiveDataRegistration drops
        // the observers on the old model's LiveData.
        this.detailModel = detailModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the image-path LiveData, 1 the playing LiveData, and 2 the title bar
        // binding. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeImgPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleBar((app.databinding.PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImgPath(androidx.lifecycle.MutableLiveData<java.lang.String> ImgPath, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // untouched. Returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Isplaying, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, so a playing-state change swaps the icon without
        // reloading the cover image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(app.databinding.PublicTitleBinding TitleBar, int fieldId) {
        // Bit 0x4 is in neither executeBindings mask. The title bar is rebound by the
        // executeBindingsOn call at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a change that arrives while bindings run sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> imgPathGetValue = null;
        java.lang.String imgPathValue = null;
        java.lang.Boolean isplayingGetValue = null;
        boolean bindedValueIsplaying0 = false;
        LiveData<java.lang.Boolean> isplayingGetValue1 = null;
        com.fensazo.dubtts.product.model.DetailModel detailModel = this.detailModel;
        android.graphics.drawable.Drawable bindedValueIsplaying1PlayIconAndroidDrawableIconHomePlayingPlayIconAndroidDrawableIconHomePlay = null;

        // Mask 0x19 is 0x10 everything, 0x8 model and 0x1 image path. After setDetailModel the
        // flags are 0x8, and 0x8 & 0x19 = 0x8, so the path is reread. After only a playing change
        // the flags are 0x2, and 0x2 & 0x19 = 0, so this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (detailModel != null) {
                    // read detailModel.ImgPath
                    imgPathGetValue = detailModel.getImg_path();
                }
                // Observes the current image-path LiveData in slot 0, replacing any observer on a
                // previous model's LiveData. With a null model it is called with null, which
                // removes the old observer.
                updateLiveDataRegistration(0, imgPathGetValue);


                if (imgPathGetValue != null) {
                    // read detailModel.ImgPath.getValue()
                    imgPathValue = imgPathGetValue.getValue();
                }
        }
        // Mask 0x1a is 0x10, 0x8 and 0x2, so the icon is recomputed for a full refresh, a new
        // model or a playing-state change.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (detailModel != null) {
                    // read detailModel.Isplaying
                    isplayingGetValue1 = detailModel.getIsplaying();
                }
                updateLiveDataRegistration(1, isplayingGetValue1);


                // A null LiveData or a null stored value both become false after safeUnbox below,
                // which selects icon_home_play.
                if (isplayingGetValue1 != null) {
                    // read detailModel.Isplaying.getValue()
                    isplayingGetValue = isplayingGetValue1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(detailModel.Isplaying.getValue())
                bindedValueIsplaying0 = androidx.databinding.ViewDataBinding.safeUnbox(isplayingGetValue1 != null ? isplayingGetValue : null);



                if((dirtyFlags & 0x1aL) != 0) {
                    if(bindedValueIsplaying0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailModel.Isplaying.getValue()) ? @drawable/icon_home_playing : @drawable/icon_home_play
                    bindedValueIsplaying1PlayIconAndroidDrawableIconHomePlayingPlayIconAndroidDrawableIconHomePlay = ((bindedValueIsplaying0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.icon_home_playing)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.icon_home_play)));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The path is passed even when null, leaving it to bindImageFromUrl what a missing
            // path shows.
            com.fensazo.dubtts.binding.ImgBindingAdapterKt.bindImageFromUrl(this.coverImage, imgPathValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The chosen drawable is set as the icon's background through the framework adapter,
            // using a drawable loaded with playIcon's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playIcon, bindedValueIsplaying1PlayIconAndroidDrawableIconHomePlayingPlayIconAndroidDrawableIconHomePlay);
        }
        // Runs on every pass, whatever the flags, so the title bar flushes its own pending
        // bindings together with this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
}
