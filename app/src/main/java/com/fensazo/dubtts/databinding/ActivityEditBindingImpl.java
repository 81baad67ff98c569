/*
 * Ties activity_edit's views to an EditModel. Setting the model, a LiveData change reported
 * through onFieldChange, or invalidateAll marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and reads only the LiveData whose
 * bit, the model bit or the full bit is set. It re-registers observation of each and writes the
 * values to the views. Listeners depend only on the model, so they are reattached only on those
 * two bits, through small cached classes that forward each event to the current model. The
 * included title binding is invalidated, given the lifecycle owner and executed alongside.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.make.model.EditModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.EditPanelBinding;
import app.databinding.PublicTitleBinding;

/**
 * Binding of activity_edit: the voice and music volume bars, the lead-in and tail delays with their
 * minus and plus buttons, the preview's progress bar and times, the text, play and compose. Dirty
 * bits 0x1 to 0x100 are editModel's LiveData in the order of onFieldChange, 0x200 the title
 * include, 0x400 editModel and 0x800 a full rebind.
 */
public class ActivityEditBindingImpl extends EditPanelBinding {

    /**
     * Filled once in the static block and passed to mapBindings by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 is the total slot count for mapBindings. The public_title include sits under the root
        // at index 0, and its binding lands in slot 10, which the constructor casts to
        // PublicTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"public_title"},
            new int[] {10},
            new int[] {R.layout.public_title});
        // Views that have an id but no binding expression are mapped to slots 16 to 19. The base
        // class therefore still receives img_cover, img_pause, img_share and ll_content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cover, 16);
        sViewsWithIds.put(R.id.img_pause, 17);
        sViewsWithIds.put(R.id.img_share, 18);
        sViewsWithIds.put(R.id.ll_content, 19);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView5 to mboundView8 are the delay buttons from slots 5 to 8. They are held here
     * because the base class has no fields for them, and executeBindings sets their click
     * listeners.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // listeners
    private OnClickListenerImpl mEditModelOnTexSubAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created on first use and then reused, and a rebind only swaps the
     * model it forwards to.
     */
    private OnClickListenerImpl1 mEditModelOnTexAddAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEditModelOnBackSubAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEditModelOnBackAddAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEditModelOnclickPlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEditModelOnCompositionAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mEditModelOnProgressChangedAnchorAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnProgressChangedImpl1 mEditModelOnProgressChangedBacgroupAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnStartTrackingTouchImpl mEditModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    private OnStopTrackingTouchImpl mEditModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;

    /**
     * Every bit is set at first, and the constructor's invalidateAll then replaces this with
     * 0x800. Any nonzero value means a pass is pending, which is what hasPendingBindings checks.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root once and fills the 20-slot array from view tags,
     * sIncludes and sViewsWithIds before the private constructor casts each slot.
     */
    public ActivityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * The 10 given to super is the number of observable field ids, matching the 0 to 9 range that
     * onFieldChange accepts.
     */
    private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 1 and 2 the volume bars, 3 and 4 the delays, 5 to 8 their buttons, 9 play,
        // 10 the title include, 11 the progress bar, 12 and 13 the times, 14 the text, 15 compose.
        super(bindingComponent, root, 10
            , (Button) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[19]
            , (SeekBar) bindings[1]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[11]
            , (PublicTitleBinding) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared once the slot array holds the view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.volumeSeekBar.setTag(null);
        this.speedSeekBar.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.playImage.setTag(null);
        // Registers the include as contained, so rebinds it asks for are routed through this
        // binding, which runs it in executeBindings.
        setContainedBinding(this.includedTitle);
        this.pitchSeekBar.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so every view is written once even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x800 is part of every mask tested in executeBindings, so
            // all views and listeners are rewritten and any individual bits would add nothing.
            mDirtyFlags = 0x800L;
        }
        // The include keeps its own flags and has to be invalidated separately.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the same lock they are written with. The include is
            // asked afterwards, outside that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout. Any other id returns false, so the
        // caller can see it was not taken.
        if (BR.model == variableId) {
            setEditModel((EditModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditModel(@Nullable EditModel EditModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.editModel = EditModel;
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so a new model re-reads all nine
            // LiveData and rebuilds all listeners.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding hear that model changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Data binding observes LiveData only while a lifecycle owner is set, so the include needs
        // the same owner as this binding.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * fieldId 0 is the whole-value change a LiveData reports. Ids outside 0 to 9 or other field
     * ids return false and ask for no rebind. Example: a change in progress (slot 4) sets 1 << 4 =
     * 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field sets its own bit (1 << localFieldId) when it reports a change.
        if (localFieldId >= 0 && localFieldId <= 9 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one instance even if setEditModel
        // runs meanwhile.
        EditModel editModel = this.editModel;
        // Every local starts null and is filled only by a block whose mask matches, so views
        // outside the dirty set are left untouched below.
        MutableLiveData<Integer> editModelAnchorVolume = null;
        Integer editModelAnchorVolumeGetValue = null;
        MutableLiveData<Integer> editModelBacgroupVolume = null;
        Integer editModelBacgroupVolumeGetValue = null;
        MutableLiveData<Integer> editModelTexDelay = null;
        Integer editModelTexDelayGetValue = null;
        MutableLiveData<Integer> editModelBackDelay = null;
        Integer editModelBackDelayGetValue = null;
        MutableLiveData<Integer> editModelProgress = null;
        Integer editModelProgressGetValue = null;
        MutableLiveData<Integer> editModelSeerbarMax = null;
        Integer editModelSeerbarMaxGetValue = null;
        MutableLiveData<String> editModelStartTime = null;
        String editModelStartTimeGetValue = null;
        MutableLiveData<String> editModelEndTime = null;
        String editModelEndTimeGetValue = null;
        MutableLiveData<String> editModelString = null;
        String editModelStringGetValue = null;
        java.lang.String texDelayText = null;
        java.lang.String backDelayText = null;
        OnClickListenerImpl editModelOnTexSubAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 editModelOnTexAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 editModelOnBackSubAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 editModelOnBackAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 editModelOnclickPlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 editModelOnCompositionAndroidViewViewOnClickListener = null;
        SeekBarBindingAdapter.OnProgressChanged editModelOnProgressChangedAnchor = null;
        SeekBarBindingAdapter.OnProgressChanged editModelOnProgressChangedBacgroup = null;
        SeekBarBindingAdapter.OnStartTrackingTouch editModelOnStartTrackingTouch = null;
        SeekBarBindingAdapter.OnStopTrackingTouch editModelOnStopTrackingTouch = null;

        // 0xc01 is bit 0x1 (anchor_volume) plus 0x400 (new model) plus 0x800 (full rebind).
        // Example: flags of 0x2 from a bacgroup_volume change skip this block and run only the
        // next one.
        if ((dirtyFlags & 0xc01L) != 0) {
                if (editModel != null) {
                    // read editModel.anchor_volume
                    editModelAnchorVolume = editModel.getAnchor_volume();
                }
                // Called even with a null LiveData, so slot 0 stops observing the previous model's
                // LiveData and moves to the current one.
                updateLiveDataRegistration(0, editModelAnchorVolume);
                if (editModelAnchorVolume != null) {
                    editModelAnchorVolumeGetValue = editModelAnchorVolume.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                if (editModel != null) {
                    // read editModel.bacgroup_volume
                    editModelBacgroupVolume = editModel.getBacgroup_volume();
                }
                updateLiveDataRegistration(1, editModelBacgroupVolume);
                if (editModelBacgroupVolume != null) {
                    editModelBacgroupVolumeGetValue = editModelBacgroupVolume.getValue();
                }
        }
        // tex_delay follows the same pattern with bit 0x4, as the later fields do with their own
        // bits up to string at 0x100.
        if ((dirtyFlags & 0xc04L) != 0) {
                if (editModel != null) {
                    // read editModel.tex_delay
                    editModelTexDelay = editModel.getTex_delay();
                }
                updateLiveDataRegistration(2, editModelTexDelay);
                if (editModelTexDelay != null) {
                    // The value stays null when the model or LiveData is null. The concatenation
                    // below then yields the text null followed by the miaos string, just as a
                    // value of 3 yields 3 followed by it.
                    editModelTexDelayGetValue = editModelTexDelay.getValue();
                }
                // read editModel.tex_delay + @string/miaos
                texDelayText = editModelTexDelayGetValue + titleText.getResources().getString(R.string.miaos);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (editModel != null) {
                    // read editModel.back_delay
                    editModelBackDelay = editModel.getBack_delay();
                }
                updateLiveDataRegistration(3, editModelBackDelay);
                if (editModelBackDelay != null) {
                    // back_delay gets the same unit suffix, read through authorText's resources.
                    editModelBackDelayGetValue = editModelBackDelay.getValue();
                }
                // read editModel.back_delay + @string/miaos
                backDelayText = editModelBackDelayGetValue + authorText.getResources().getString(R.string.miaos);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (editModel != null) {
                    // read editModel.progress
                    editModelProgress = editModel.getProgress();
                }
                updateLiveDataRegistration(4, editModelProgress);
                if (editModelProgress != null) {
                    editModelProgressGetValue = editModelProgress.getValue();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                if (editModel != null) {
                    // read editModel.seerbar_max
                    editModelSeerbarMax = editModel.getSeerbar_max();
                }
                // Slot 5 observes the pitch bar's maximum, which is applied before that bar's
                // progress further down.
                updateLiveDataRegistration(5, editModelSeerbarMax);
                if (editModelSeerbarMax != null) {
                    editModelSeerbarMaxGetValue = editModelSeerbarMax.getValue();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (editModel != null) {
                    // read editModel.start_time
                    editModelStartTime = editModel.getStart_time();
                }
                updateLiveDataRegistration(6, editModelStartTime);
                if (editModelStartTime != null) {
                    editModelStartTimeGetValue = editModelStartTime.getValue();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                if (editModel != null) {
                    // read editModel.end_time
                    editModelEndTime = editModel.getEnd_time();
                }
                updateLiveDataRegistration(7, editModelEndTime);
                if (editModelEndTime != null) {
                    editModelEndTimeGetValue = editModelEndTime.getValue();
                }
        }
        // 0xd00 is string's bit 0x100 plus the model and full bits. The include's bit 0x200 is
        // tested by no mask in this method.
        if ((dirtyFlags & 0xd00L) != 0) {
                if (editModel != null) {
                    // read editModel.string
                    editModelString = editModel.getString();
                }
                updateLiveDataRegistration(8, editModelString);
                if (editModelString != null) {
                    editModelStringGetValue = editModelString.getValue();
                }
        }
        // Listeners depend only on the model and not on any LiveData, so they are rebuilt only on
        // the model or full bit.
        if ((dirtyFlags & 0xc00L) != 0) {
                // With a null model every listener stays null, so the setters below remove the
                // previous listeners from the views.
                if (editModel != null) {
                    // read editModel::onTexSub
                    editModelOnTexSubAndroidViewViewOnClickListener = (((mEditModelOnTexSubAndroidViewViewOnClickListener == null) ? (mEditModelOnTexSubAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditModelOnTexSubAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onTexAdd
                    editModelOnTexAddAndroidViewViewOnClickListener = (((mEditModelOnTexAddAndroidViewViewOnClickListener == null) ? (mEditModelOnTexAddAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEditModelOnTexAddAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onBackSub
                    editModelOnBackSubAndroidViewViewOnClickListener = (((mEditModelOnBackSubAndroidViewViewOnClickListener == null) ? (mEditModelOnBackSubAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEditModelOnBackSubAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onBackAdd
                    editModelOnBackAddAndroidViewViewOnClickListener = (((mEditModelOnBackAddAndroidViewViewOnClickListener == null) ? (mEditModelOnBackAddAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEditModelOnBackAddAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onclickPlay
                    editModelOnclickPlayAndroidViewViewOnClickListener = (((mEditModelOnclickPlayAndroidViewViewOnClickListener == null) ? (mEditModelOnclickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEditModelOnclickPlayAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onComposition
                    editModelOnCompositionAndroidViewViewOnClickListener = (((mEditModelOnCompositionAndroidViewViewOnClickListener == null) ? (mEditModelOnCompositionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEditModelOnCompositionAndroidViewViewOnClickListener).setValue(editModel));
                    // read editModel::onProgressChanged_anchor
                    editModelOnProgressChangedAnchor = (((mEditModelOnProgressChangedAnchorAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mEditModelOnProgressChangedAnchorAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mEditModelOnProgressChangedAnchorAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(editModel));
                    // read editModel::onProgressChanged_bacgroup
                    editModelOnProgressChangedBacgroup = (((mEditModelOnProgressChangedBacgroupAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mEditModelOnProgressChangedBacgroupAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl1()) : mEditModelOnProgressChangedBacgroupAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(editModel));
                    // read editModel::onStartTrackingTouch
                    editModelOnStartTrackingTouch = (((mEditModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (mEditModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : mEditModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(editModel));
                    // read editModel::onStopTrackingTouch
                    editModelOnStopTrackingTouch = (((mEditModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mEditModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mEditModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(editModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(editModelOnTexSubAndroidViewViewOnClickListener);
            // Views 5 to 8 get onTexSub, onTexAdd, onBackSub and onBackAdd in turn.
            this.mboundView6.setOnClickListener(editModelOnTexAddAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(editModelOnBackSubAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(editModelOnBackAddAndroidViewViewOnClickListener);
            // playImage (slot 9) and submitButton (slot 15) forward to onclickPlay and
            // onComposition.
            this.playImage.setOnClickListener(editModelOnclickPlayAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(editModelOnCompositionAndroidViewViewOnClickListener);
            // The adapter takes start tracking, stop tracking, progress changed and an inverse
            // listener, in that order. Both volume bars report only progress changes, to
            // onProgressChanged_anchor and onProgressChanged_bacgroup.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.volumeSeekBar, null, null, editModelOnProgressChangedAnchor, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.speedSeekBar, null, null, editModelOnProgressChangedBacgroup, null);
            // pitchSeekBar reports only the start and the end of a drag, not each progress step.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pitchSeekBar, editModelOnStartTrackingTouch, editModelOnStopTrackingTouch, null, null);
        }
        // The bar's maximum is set before its progress, so a progress above the old maximum holds.
        if ((dirtyFlags & 0xc20L) != 0) {
            // safeUnbox turns a null Integer into 0, so with no model the maximum becomes 0.
            this.pitchSeekBar.setMax(safeUnbox(editModelSeerbarMaxGetValue));
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The adapter sets progress only when it differs from the bar's current value, so an
            // unchanged LiveData value does not fire onProgressChanged again.
            SeekBarBindingAdapter.setProgress(this.volumeSeekBar, safeUnbox(editModelAnchorVolumeGetValue));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            SeekBarBindingAdapter.setProgress(this.speedSeekBar, safeUnbox(editModelBacgroupVolumeGetValue));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The adapter skips setText when the contents are unchanged.
            TextViewBindingAdapter.setText(this.titleText, texDelayText);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, backDelayText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Example with max 500 and progress 300 both new: setMax above runs first, so 300
            // holds. Setting 300 against an old max of 100 would have clamped it to 100.
            SeekBarBindingAdapter.setProgress(this.pitchSeekBar, safeUnbox(editModelProgressGetValue));
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // start_time and end_time are shown as the model gives them, so their format is the
            // model's.
            TextViewBindingAdapter.setText(this.timeText, editModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, editModelEndTimeGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The string LiveData feeds nameText (slot 14).
            TextViewBindingAdapter.setText(this.nameText, editModelStringGetValue);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(includedTitle);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that events go to, replaced by executeBindings on each model or full rebind.
         */
        private EditModel value;
        /**
         * Returns null for a null model, so the view gets no listener at all. executeBindings
         * calls this only with a non-null model, so onClick always has a target.
         */
        public OnClickListenerImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on mboundView5 to onTexSub.
            this.value.onTexSub(arg0);
        }
    }
    /**
     * Same pattern for mboundView6, forwarding to onTexAdd.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EditModel value;
        public OnClickListenerImpl1 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTexAdd(arg0);
        }
    }
    /**
     * Same pattern for mboundView7, forwarding to onBackSub.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EditModel value;
        public OnClickListenerImpl2 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackSub(arg0);
        }
    }
    /**
     * Same pattern for mboundView8, forwarding to onBackAdd.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EditModel value;
        public OnClickListenerImpl3 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackAdd(arg0);
        }
    }
    /**
     * Same pattern for playImage, forwarding to onclickPlay.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private EditModel value;
        public OnClickListenerImpl4 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickPlay(arg0);
        }
    }
    /**
     * Same pattern for submitButton, forwarding to onComposition.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private EditModel value;
        public OnClickListenerImpl5 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onComposition(arg0);
        }
    }
    /**
     * Attached to volumeSeekBar. It passes the bar, the new progress and whether the user made the
     * change to onProgressChanged_anchor.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private EditModel value;
        public OnProgressChangedImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged_anchor(arg0, arg1, arg2);
        }
    }
    /**
     * Attached to speedSeekBar, forwarding the same three values to onProgressChanged_bacgroup.
     */
    public static class OnProgressChangedImpl1 implements SeekBarBindingAdapter.OnProgressChanged{
        private EditModel value;
        public OnProgressChangedImpl1 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged_bacgroup(arg0, arg1, arg2);
        }
    }
    /**
     * Attached to pitchSeekBar, telling the model when a drag starts.
     */
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch{
        private EditModel value;
        public OnStartTrackingTouchImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
    /**
     * Attached to pitchSeekBar, telling the model when a drag ends.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private EditModel value;
        public OnStopTrackingTouchImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
}
