/*
 * Wires the registration screen's agreement checkbox and three clickable text views to a
 * LoginModel, and forwards each event to a LoginModel method. setModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the
 * lock, then reattaches the four listeners. Listener wrappers are created once, cached and pointed
 * at the current model, and a null model detaches them all. The three EditText fields get no
 * listeners here and are only handed to the superclass.
 */
package com.fensazo.dubtts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.dubtts.my.model.LoginModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.LoginBinding;

public class ActivityRegisterBindingImpl extends LoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 are found by id and slots 0 to 4 by layout tag. The constructor's casts
        // rely on exactly this numbering.
        sViewsWithIds.put(R.id.ll_public_title, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(com.kwad.sdk.R.id.title, 7);
        sViewsWithIds.put(R.id.tv_right_btn, 8);
        sViewsWithIds.put(R.id.rl_bg2, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.et_passwprd, 11);
        sViewsWithIds.put(R.id.et_passwprd_two, 12);
        sViewsWithIds.put(R.id.tv_regist, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llContent;
    /**
     * These views are kept here rather than in the superclass and come from slots 0, 3 and 4.
     */
    @NonNull
    private final android.widget.TextView tvAgreement;
    @NonNull
    private final android.widget.TextView tvPrivacy;
    // listeners
    private OnClickListenerImpl1 privacyClickListener;
    /**
     * Each wrapper is created on the first pass that has a non-null model and is reused afterward.
     */
    private OnClickListenerImpl agreementClickListener;
    private OnCheckedChangeListenerImpl checkedChangeListener;
    private OnClickListenerImpl2 loginButtonClickListener;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The superclass gets zero tracked observable fields, the checkbox from slot 2, the three
        // text inputs from slots 10 to 12, and the other views that are found by id.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[2],
                (android.widget.EditText) bindings[10],
                (android.widget.EditText) bindings[11],
                (android.widget.EditText) bindings[12],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.TextView) bindings[7],
                (com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView) bindings[1],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[8]);
        // The tags that marked these views for lookup are cleared once the views are found.
        this.agreeCheckBox.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[3];
        this.tvAgreement.setTag(null);
        this.tvPrivacy = (android.widget.TextView) bindings[4];
        this.tvPrivacy.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even without a model. All four listeners stay null until
        // setModel is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This starts out true because the flags begin at -1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 outright is enough, because executeBindings reacts to either bit in the
            // same way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so edits inside the model never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids are rejected with false, and a value of the wrong type fails at the
        // cast.
        if (BR.model == variableId) {
            setModel((LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable LoginModel Model) {
        // The model is stored first so the pass requested below binds the listeners to it.
        this.loginModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive during a pass
            // schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginModel model = loginModel;
        android.widget.CompoundButton.OnCheckedChangeListener modelOnCheckedChanged = null;
        android.view.View.OnClickListener modelOnclickYhxy = null;
        android.view.View.OnClickListener modelOnclickYszc = null;
        android.view.View.OnClickListener modelOnclickYzm = null;

        // For example, after construction and setModel the flags are 2 | 1 = 3. Then 3 & 0x3 is
        // non-zero, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all four locals null, and the block below then removes every
            // listener.
            if (model != null) {
                // read model::onCheckedChanged
                modelOnCheckedChanged = (((checkedChangeListener == null) ? (checkedChangeListener = new com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(model));
                // read model::onclickYhxy
                modelOnclickYhxy = (((agreementClickListener == null) ? (agreementClickListener = new com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl()) : agreementClickListener).setValue(model));
                // read model::onclickYszc
                modelOnclickYszc = (((privacyClickListener == null) ? (privacyClickListener = new com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl1()) : privacyClickListener).setValue(model));
                // read model::onclickYzm
                modelOnclickYzm = (((loginButtonClickListener == null) ? (loginButtonClickListener = new com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl2()) : loginButtonClickListener).setValue(model));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The null last argument means there is no two-way binding of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, modelOnCheckedChanged, null);
            this.tvAgreement.setOnClickListener(modelOnclickYhxy);
            this.tvPrivacy.setOnClickListener(modelOnclickYszc);
            this.loginButton.setOnClickListener(modelOnclickYzm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is null until setValue is called, and onClick reaches the model through it.
         */
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYhxy(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            // A null model yields null, so the view is left without a listener.
            return value == null ? null : this;
        }
    }
    /**
     * Installed on tvPrivacy and forwards clicks to onclickYszc.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYszc(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl1 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on agreeCheckBox and forwards state changes to onCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }

        public com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnCheckedChangeListenerImpl setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on loginButton and forwards clicks to onclickYzm.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYzm(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl2 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
