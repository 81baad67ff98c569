/*
 * Connects the login screen's views to a LoginModel. It puts listeners on a checkbox, two text
 * fields and five clickable views, and each listener forwards its event to the matching LoginModel
 * method. setModel and invalidateAll only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies and clears those bits under the object's lock, then rewires the
 * views. The listener classes are created once, cached in fields and pointed at the current model
 * on each pass, and a null model leaves every listener cleared.
 */
package com.fensazo.dubtts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.dubtts.my.model.LoginModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import app.databinding.LoginFormBinding;

public class ActivityLoginBindingImpl extends LoginFormBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 9 to 13 of the bindings array are found by these view ids, and slots 0 to 8 come
        // from the views' layout tags. The casts in the private constructor rely on exactly this
        // numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_public_title, 9);
        sViewsWithIds.put(com.kwad.sdk.R.id.title, 10);
        sViewsWithIds.put(R.id.tv_right_btn, 11);
        sViewsWithIds.put(R.id.rl_bg2, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
    }

    // listeners
    private OnTextChangedImpl1 captchaWatcher;
    /**
     * Each wrapper starts null, is created on the first pass that has a non-null model, and is
     * reused on every later pass.
     */
    private OnTextChangedImpl phoneWatcher;
    private OnClickListenerImpl loginClickListener;
    private OnCheckedChangeListenerImpl checkedChangeListener;
    private OnClickListenerImpl2 backClickListener;
    private OnClickListenerImpl1 agreementClickListener;
    private OnClickListenerImpl3 privacyClickListener;
    private OnClickListenerImpl4 loginButtonClickListener;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * These views are bound here rather than in the superclass and come from slots 0, 4, 5, 7 and
     * 8.
     */
    @NonNull
    private final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.EditText etCaptcha;
    @NonNull
    private final android.widget.TextView tvLogin;
    @NonNull
    private final android.widget.TextView tvAgreement;
    @NonNull
    private final android.widget.TextView tvPrivacy;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns 14 entries, one per slot 0 to 13,
        // which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked. Every cast depends on
        // a slot number, so moving a view in the layout can bind the wrong view or fail the cast.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[6],
                (android.widget.EditText) bindings[2],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.TextView) bindings[10],
                (com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView) bindings[3],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[11]);
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the tag free for other code.
        this.rememberCheckBox.setTag(null);
        this.accountEdit.setTag(null);
        this.loginLayout.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.etCaptcha = (android.widget.EditText) bindings[4];
        this.etCaptcha.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[7];
        this.tvAgreement.setTag(null);
        this.tvPrivacy = (android.widget.TextView) bindings[8];
        this.tvPrivacy.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings pass runs even if setModel is never
        // called. In that case every listener stays null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, with every bit set, so this reports pending work until the
        // first pass resets it to 0.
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
            // This assigns 2 instead of OR-ing it in, so a pending bit 0 is dropped.
            // executeBindings tests both bits with one mask, so the outcome is the same full
            // rewire.
            mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so changes
        // made in a row are applied in a single pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning false for every field means changes inside the LoginModel never mark this
        // binding dirty. Only setModel and invalidateAll do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted, and any other id returns false without touching the binding.
        // A non-null value that is not a LoginModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginModel Model) {
        // The inherited field is written before the dirty bit is set, so the pass requested below
        // reads the new model.
        this.loginModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of the binding object that its model property changed. This is separate
        // from the view rewiring requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setModel call that lands while the
            // views are being rewired then sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginModel model = loginModel;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged modelOnTexChangedPhone = null;
        android.view.View.OnClickListener modelOnclickLogin = null;
        android.widget.CompoundButton.OnCheckedChangeListener modelOnCheckedChanged = null;
        android.view.View.OnClickListener modelOnclickYhxy = null;
        android.view.View.OnClickListener modelOnclickBack = null;
        android.view.View.OnClickListener modelOnclickYszc = null;
        android.view.View.OnClickListener modelOnclickYzm = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged modelOnTexChangedYzm = null;

        // Mask 0x3 covers both bits. For example, the constructor sets 2 and setModel makes it 3.
        // Then 3 & 3 = 3, so this block runs, and the flags are already back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local stays null, so the next block detaches all listeners
            // instead of leaving ones bound to an older model.
            if (model != null) {
                // read model::onTexChangedPhone
                modelOnTexChangedPhone = (((phoneWatcher == null) ? (phoneWatcher = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnTextChangedImpl()) : phoneWatcher).setValue(model));
                // read model::onclickLogin
                modelOnclickLogin = (((loginClickListener == null) ? (loginClickListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl()) : loginClickListener).setValue(model));
                // read model::onCheckedChanged
                modelOnCheckedChanged = (((checkedChangeListener == null) ? (checkedChangeListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(model));
                // read model::onclickYhxy
                modelOnclickYhxy = (((agreementClickListener == null) ? (agreementClickListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl1()) : agreementClickListener).setValue(model));
                // read model::onclickBack
                modelOnclickBack = (((backClickListener == null) ? (backClickListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl2()) : backClickListener).setValue(model));
                // read model::onclickYszc
                modelOnclickYszc = (((privacyClickListener == null) ? (privacyClickListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl3()) : privacyClickListener).setValue(model));
                // read model::onclickYzm
                modelOnclickYzm = (((loginButtonClickListener == null) ? (loginButtonClickListener = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl4()) : loginButtonClickListener).setValue(model));
                // read model::onTexChangedYzm
                modelOnTexChangedYzm = (((captchaWatcher == null) ? (captchaWatcher = new com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnTextChangedImpl1()) : captchaWatcher).setValue(model));
            }
        }
        // This uses the same condition as the block above and applies all eight listeners computed
        // there to their views, whether they are null or not.
        if ((dirtyFlags & 0x3L) != 0) {
            // The trailing null leaves out any listener for two-way binding of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, modelOnCheckedChanged, null);
            // Only the on-text-changed callback is given, and the before, after and
            // attribute-change callbacks are null. When the model is null, all callbacks are null
            // and the watcher is removed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, modelOnTexChangedPhone, null, null);
            this.loginLayout.setOnClickListener(modelOnclickBack);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCaptcha, null, modelOnTexChangedYzm, null, null);
            this.tvLogin.setOnClickListener(modelOnclickLogin);
            this.tvAgreement.setOnClickListener(modelOnclickYhxy);
            this.tvPrivacy.setOnClickListener(modelOnclickYszc);
            // loginButton gets the onclickYzm handler, while onclickLogin goes to tvLogin.
            this.loginButton.setOnClickListener(modelOnclickYzm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue sets this field, and onClick reaches the model through it. The listener is
         * attached to a view only while this field is non-null.
         */
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickLogin(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to the
            // view, which clears its listener, while the cached instance stays in its field.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards rememberCheckBox state changes, with the button and its new checked value, to
     * LoginModel.onCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnCheckedChangeListenerImpl setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on tvAgreement and forwards clicks to onclickYhxy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYhxy(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl1 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on loginLayout and forwards clicks to onclickBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickBack(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl2 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on tvPrivacy and forwards clicks to onclickYszc.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYszc(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl3 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Installed on loginButton and forwards clicks to onclickYzm.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYzm(arg0);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnClickListenerImpl4 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards each text change in accountEdit to onTexChangedPhone with the same text, start,
     * before and count arguments.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTexChangedPhone(arg0, arg1, arg2, arg3);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnTextChangedImpl setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards each text change in etCaptcha to onTexChangedYzm with the same four arguments.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.fensazo.dubtts.my.model.LoginModel value;

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTexChangedYzm(arg0, arg1, arg2, arg3);
        }

        public com.fensazo.dubtts.databinding.ActivityLoginBindingImpl.OnTextChangedImpl1 setValue(com.fensazo.dubtts.my.model.LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
