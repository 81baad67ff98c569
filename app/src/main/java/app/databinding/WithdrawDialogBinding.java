/*
 * Binds a dialog rooted at a LinearLayout with withdraw, online-service, phone and close views.
 * sViewsWithIds gives each id a slot, mapBindings fills a seven-slot array, and the private
 * constructor hands the cast views to CustomerServiceDialogBinding. Nothing is data-bound, so the
 * dirty word only records that a rebind was requested, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public class WithdrawDialogBinding extends CustomerServiceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_withdraw_deposit, 1);
        sViewsWithIds.put(R.id.ll_online_service, 2);
        sViewsWithIds.put(R.id.tv_online_service, 3);
        sViewsWithIds.put(R.id.ll_phone, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.ib_close, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public WithdrawDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WithdrawDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 6, 4, 1, 2, 5, 3 (ib_close, ll_phone, ll_withdraw_deposit,
        // ll_online_service, tv_phone, tv_online_service), the order
        // CustomerServiceDialogBinding's constructor takes them.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it sets the flag to 0x1; requestRebind then
        // asks the framework to schedule executeBindings.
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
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
