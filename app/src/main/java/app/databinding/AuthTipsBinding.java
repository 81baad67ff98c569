/*
 * Binds the three views that have ids under a root FrameLayout. A static table gives each view id
 * a slot, mapBindings fills a four-slot array, and the private constructor casts the slots into
 * RuleHintBinding's fields. No variables or expressions are bound, so one dirty-flag word tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public class AuthTipsBinding extends RuleHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number must stay below the count passed to mapBindings (4 here), because slot 0
     * holds the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_auth_tips, 1);
        sViewsWithIds.put(R.id.btn_enter, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public AuthTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RuleHintBinding takes btnClose, tvAuthTips, tvContent in that order. So btn_close (slot
        // 3) becomes mBtnClose, and btn_enter (slot 2) is the argument RuleHintBinding stores as
        // mTvContent.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
