/*
 * Binds a protocol dialog rooted at a ShapeLinearLayout. It maps six view ids to slots, collects
 * them into a seven-slot array with mapBindings and passes them to VipProtocolFlowBinding's
 * constructor. The dirty word starts fully set, invalidateAll resets it to 0x1 at the end of
 * construction, and executeBindings clears it; hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.fensazo.dubtts.readpackge.view.AutoProtocolButton;
import com.wzpyzs.dub.R;

public class VipProtocolScrollBinding extends VipProtocolFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.sv_scroll, 3);
        sViewsWithIds.put(R.id.stv_start, 4);
        sViewsWithIds.put(R.id.stv_end, 5);
        sViewsWithIds.put(R.id.sb_ok, 6);
    }
    // views
    @NonNull
    private final ShapeLinearLayout mRootLayout;

    public VipProtocolScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one more than the highest slot in sViewsWithIds, because slot 0 holds the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipProtocolScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is ivImage, button, tvTop, tvBottom, svScroll, tvTitle. So iv_close
        // (2) becomes mIvImage, sb_ok (6) becomes mButton, stv_end (5) becomes mTvTop and
        // stv_start (4) becomes mTvBottom.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AutoProtocolButton) bindings[6]
            , (ShapeTextView) bindings[5]
            , (ShapeTextView) bindings[4]
            , (ScrollView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ShapeLinearLayout) bindings[0];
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
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the word under the lock makes a later hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
