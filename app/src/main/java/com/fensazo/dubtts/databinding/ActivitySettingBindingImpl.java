/*
 * Wires a settings screen to a SettingModel by giving six clickable views listeners that forward
 * each click to a matching model method. All change tracking goes through the dirtyFlags bitmask
 * under synchronized(this). Setters and change callbacks set bits and request a rebind.
 * executeBindings then takes a snapshot of the mask, clears it and reapplies only the work those
 * bits select. The included title binding is attached as a contained binding, so pending checks,
 * invalidation, the lifecycle owner and each rebind pass are forwarded to it.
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
import androidx.lifecycle.LifecycleOwner;

import com.fensazo.dubtts.my.model.SettingModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.SettingBinding;
import app.databinding.PublicTitleBinding;

public class ActivitySettingBindingImpl extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener instances are cached: each is created on the first bind that has a non-null model
     * and is then reused, with setValue pointing it at the current model.
     */
    private OnClickListenerImpl versionUpdateListener;
    private OnClickListenerImpl1 aboutListener;
    private OnClickListenerImpl2 userAgreementListener;
    private OnClickListenerImpl3 quitListener;
    private OnClickListenerImpl4 privacyListener;
    private OnClickListenerImpl5 logoutListener;
    // bit 0: title binding, bit 1: setting model, bit 2: invalidate all
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout userAgreementLayout;
    @NonNull
    private final LinearLayout privacyLayout;

    static {
        // The layout maps into 9 binding slots; the root (index 0) includes public_title, which
        // lands in slot 7 and is cast to PublicTitleBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"public_title"}, new int[]{7}, new int[]{R.layout.public_title});
        sViewsWithIds = new SparseIntArray();
        // The tv_version view has no binding expression but still needs a reference, so it is
        // mapped to slot 8, the last TextView handed to the base constructor.
        sViewsWithIds.put(R.id.tv_version, 8);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated view tree once and fills a 9-element array using the slot
        // indices declared in the static block; the private constructor then casts each slot.
        this(component, view, mapBindings(component, view, 9, ActivitySettingBindingImpl.sIncludes, ActivitySettingBindingImpl.sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only field 0, the included title binding,
        // is handled in onFieldChange.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (PublicTitleBinding) bindings[7], (TextView) bindings[6], (TextView) bindings[8]);
        // Tags that mapBindings used to locate these views are cleared once the references are
        // held.
        this.aboutLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.versionUpdateLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userAgreementLayout = (LinearLayout) bindings[2];
        this.userAgreementLayout.setTag(null);
        this.privacyLayout = (LinearLayout) bindings[3];
        this.privacyLayout.setTag(null);
        // Registers the title binding as a child so its pending state and rebinds follow this
        // binding.
        setContainedBinding(this.titleBinding);
        this.quitText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidate bit 4, so the first executeBindings
        // sets every click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so the title binding is asked only when this binding
            // itself is clean.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 alone is enough because the model mask 6 in
            // executeBindings includes it.
            this.dirtyFlags = 4L;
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
        // Only BR.model belongs to this layout; any other id returns false so the caller can tell
        // the variable was not consumed.
        if (BR.model == variableId) {
            this.setSettingModel((SettingModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable SettingModel settingModel) {
        // The model field is written before bit 1 is set, so the next executeBindings reads the
        // new model when it rebuilds the listeners.
        this.model = settingModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.model);
        // The rebind is requested after the property notification, so observers of BR.model see
        // the change before views update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBinding((PublicTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBinding(PublicTitleBinding TitleBinding, int fieldId) {
        // fieldId 0 means the whole included object changed; other field ids are ignored and
        // return false.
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
        synchronized (this) {
            // Taking and clearing the mask under the lock means changes made during binding set
            // new bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingModel settingModel = this.model;
        OnClickListenerImpl1 aboutListenerValue = null;
        // Mask 6 is bit 1 (model set) or bit 2 (invalidate all). After invalidateAll, flags 4 & 6
        // = 4 and the listeners are rebound. A title-only change gives 1 & 6 = 0 and leaves them
        // alone.
        long dirtyFlagsForModel1 = dirtyFlags & 6L;
        OnClickListenerImpl4 privacyListenerValue;
        OnClickListenerImpl3 quitListenerValue;
        OnClickListenerImpl2 userAgreementListenerValue;
        OnClickListenerImpl versionUpdateListenerValue;
        OnClickListenerImpl5 logoutListenerValue;

        // When the model is null, all six values stay null, so the block below removes every click
        // listener.
        if (dirtyFlagsForModel1 != 0L && settingModel != null) {
            if (this.versionUpdateListener == null) {
                versionUpdateListenerValue = new OnClickListenerImpl();
                this.versionUpdateListener = versionUpdateListenerValue;
            } else {
                versionUpdateListenerValue = this.versionUpdateListener;
            }

            // setValue returns the same instance here because the model is non-null, so rebinding
            // reuses the cached object instead of allocating.
            versionUpdateListenerValue = versionUpdateListenerValue.setValue(settingModel);
            if (this.aboutListener == null) {
                aboutListenerValue = new OnClickListenerImpl1();
                this.aboutListener = aboutListenerValue;
            } else {
                aboutListenerValue = this.aboutListener;
            }

            aboutListenerValue = aboutListenerValue.setValue(settingModel);
            if (this.userAgreementListener == null) {
                userAgreementListenerValue = new OnClickListenerImpl2();
                this.userAgreementListener = userAgreementListenerValue;
            } else {
                userAgreementListenerValue = this.userAgreementListener;
            }

            userAgreementListenerValue = userAgreementListenerValue.setValue(settingModel);
            if (this.quitListener == null) {
                quitListenerValue = new OnClickListenerImpl3();
                this.quitListener = quitListenerValue;
            } else {
                quitListenerValue = this.quitListener;
            }

            quitListenerValue = quitListenerValue.setValue(settingModel);
            if (this.privacyListener == null) {
                privacyListenerValue = new OnClickListenerImpl4();
                this.privacyListener = privacyListenerValue;
            } else {
                privacyListenerValue = this.privacyListener;
            }

            privacyListenerValue = privacyListenerValue.setValue(settingModel);
            if (this.logoutListener == null) {
                logoutListenerValue = new OnClickListenerImpl5();
                this.logoutListener = logoutListenerValue;
            } else {
                logoutListenerValue = this.logoutListener;
            }

            logoutListenerValue = logoutListenerValue.setValue(settingModel);
        } else {
            versionUpdateListenerValue = null;
            privacyListenerValue = null;
            quitListenerValue = null;
            userAgreementListenerValue = null;
            logoutListenerValue = null;
            aboutListenerValue = null;
        }

        // This runs whenever the model bits are set, even with a null model, which is how old
        // listeners are cleared.
        if (dirtyFlagsForModel1 != 0L) {
            this.aboutLayout.setOnClickListener(aboutListenerValue);
            this.logoutLayout.setOnClickListener(logoutListenerValue);
            this.versionUpdateLayout.setOnClickListener(versionUpdateListenerValue);
            this.userAgreementLayout.setOnClickListener(userAgreementListenerValue);
            this.privacyLayout.setOnClickListener(privacyListenerValue);
            this.quitText.setOnClickListener(quitListenerValue);
        }

        // The title binding is rebound on every pass, regardless of which bits were set.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * setValue returns null for a null model, so the caller can pass the result straight to
     * setOnClickListener. onClick dereferences value because it is attached only after a non-null
     * setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickVersionUpdating(arg0);
        }
    }

    /**
     * The same pattern applies here, routed to onclickAbout; the other listener classes differ
     * only in the model method they call.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl1 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickAbout(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl2 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickUserAgreement(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl3 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickQuit(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl4 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickPrivacy(arg0);
        }
    }

    /**
     * The logout listener follows the same pattern and is attached to logoutLayout in
     * executeBindings.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingModel value;

        public OnClickListenerImpl5 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onclickLogout(arg0);
        }
    }
}
