/*
 * Wires a sample-text screen to a SampleTextModel and a TitleListenter. The sure text's background
 * follows a Boolean LiveData from the model: the selected color when it is true, the unselected
 * color when it is false or null. A click on it goes to model.onclickSure, and the title listener
 * is pushed into the included title binding. Setters and change callbacks set dirtyFlags bits
 * under a lock. executeBindings takes a snapshot of the bits, re-registers the LiveData as
 * observed field 0 and updates only the views whose bits are set. The lifecycle owner is forwarded
 * to the title binding as well.
 */
package com.fensazo.dubtts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.SampleTextModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.DubbingTabsBinding;
import app.databinding.PublicTitleBinding;

public class ActivityTextSampleBindingImpl extends DubbingTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl sureListener;
    // bit 0: selected live data, bit 1: title binding, bit 2: model, bit 3: title listener, bit 4: invalidate all
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The layout has 5 slots: the sure text is slot 1, the included public_title slot 2, the
        // tab layout slot 3 and the view pager slot 4, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"public_title"}, new int[]{2}, new int[]{R.layout.public_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_select_type, 3);
        sViewsWithIds.put(R.id.view_pager_sample, 4);
    }

    public ActivityTextSampleBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, ActivityTextSampleBindingImpl.sIncludes, ActivityTextSampleBindingImpl.sViewsWithIds));
    }

    private ActivityTextSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are 0, the selected LiveData, and 1, the included title
        // binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 2, (PublicTitleBinding) bindings[2], (TabLayout) bindings[3], (TextView) bindings[1], (ViewPager) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBinding);
        this.sureText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of every mask in executeBindings (21, 20 and 24), so a full invalidate
            // refreshes the background, the click listener and the title listener.
            this.dirtyFlags = 16L;
        }

        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Two variables are accepted: BR.model and BR.listener. Any other id returns false.
        if (BR.model == variableId) {
            this.setSampleTextModel((SampleTextModel) value);
        } else if (BR.listener == variableId) {
            this.setTitleListener((TitleListenter) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSampleTextModel(@Nullable SampleTextModel sampleTextModel) {
        this.model = sampleTextModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setTitleListener(@Nullable TitleListenter titleListener) {
        this.titleListener = titleListener;
        synchronized (this) {
            // Bit 3 is tested only by mask 24, so a new title listener updates the title binding
            // without touching the sure text.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSelectedLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeTitleBinding((PublicTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBinding(PublicTitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSelectedLiveData(MutableLiveData<Boolean> selectedLiveData, int fieldId) {
        // The LiveData reports its value changes as fieldId 0; setting bit 0 makes mask 21
        // recompute the background.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int background;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SampleTextModel sampleTextModel = this.model;
        TitleListenter titleListener = this.titleListener;
        LiveData<Boolean> selectedLiveData = null;
        OnClickListenerImpl sureListenerValue = null;

        boolean dirtyFlagsForModel1SelectedLiveDataValue = false;
        // Mask 21 is bits 0, 2 and 4. A LiveData change gives flags 1, and 1 & 21 = 1 recomputes
        // the color, while 1 & 20 = 0 leaves the click listener as is.
        long dirtyFlagsForModel1 = dirtyFlags & 21L;

        if (dirtyFlagsForModel1 != 0L) {
            if (sampleTextModel != null) {
                selectedLiveData = sampleTextModel.getBooleanl();
            }

            // This swaps the observed LiveData in slot 0 to the model's current one; a null model
            // unregisters it.
            this.updateLiveDataRegistration(0, selectedLiveData);
            // safeUnbox turns a null LiveData or null value into false, which selects the
            // unselected color.
            dirtyFlagsForModel1SelectedLiveDataValue = ViewDataBinding.safeUnbox(selectedLiveData != null ? selectedLiveData.getValue() : null);
            if (dirtyFlagsForModel1 != 0L) {
                if (dirtyFlagsForModel1SelectedLiveDataValue) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            background = dirtyFlagsForModel1SelectedLiveDataValue ? 
                ViewDataBinding.getColorFromResource(this.sureText, R.color.color_select_button) : 
                ViewDataBinding.getColorFromResource(this.sureText, R.color.color_unselect_button);

            // The click listener is rebuilt only for a model change or full invalidate (bits 2 and
            // 4); with a null model it stays null and the click is cleared.
            long dirtyFlagsForModel2 = dirtyFlags & 20L;
            if (dirtyFlagsForModel2 != 0L) {
                if (sampleTextModel != null) {
                    if (this.sureListener == null) {
                        sureListenerValue = new OnClickListenerImpl();
                        this.sureListener = sureListenerValue;
                    } else {
                        sureListenerValue = this.sureListener;
                    }

                    sureListenerValue = sureListenerValue.setValue(sampleTextModel);
                }
            }
        } else {
            background = 0;
        }

        // Mask 24 is bits 3 and 4: a new title listener or a full invalidate.
        if ((dirtyFlags & 24L) != 0L) {
            this.titleBinding.setListener(titleListener);
        }

        if ((dirtyFlags & 20L) != 0L) {
            this.sureText.setOnClickListener(sureListenerValue);
        }

        if ((dirtyFlags & 21L) != 0L) {
            // The color int is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.sureText, Converters.convertColorToDrawable(background));
        }

        executeBindingsOn(this.titleBinding);
    }

    /**
     * setValue returns null for a null model so the sure text's click can be removed. onClick
     * relies on value being non-null, since the listener is attached only after a non-null
     * setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SampleTextModel value;

        public OnClickListenerImpl setValue(SampleTextModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickSure(arg0);
        }
    }
}
