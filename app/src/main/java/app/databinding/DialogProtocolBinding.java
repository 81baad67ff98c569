/*
 * Binds a protocol dialog layout that has no binding expressions. It finds the title, close icon,
 * scroll view, protocol text and confirm button by id and hands them to the parent binding type.
 * With no variables and no observed fields, the dirty-flag cycle only ever holds a single bit:
 * invalidateAll sets it and executeBindings clears it.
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
import com.hjq.shape.view.ShapeButton;
import com.wzpyzs.dub.R;

public class DialogProtocolBinding extends VipProtocolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ShapeLinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids place the other five views in slots 1 to 5, which is why
        // mapBindings is asked for 6 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.iv_close, 2);
        sparseIntArray.put(R.id.sv_scroll, 3);
        sparseIntArray.put(R.id.tv_protocol, 4);
        sparseIntArray.put(R.id.sb_ok, 5);
    }

    public DialogProtocolBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DialogProtocolBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered into the parent's parameter order. For example, slot 2 (the close
        // icon) is passed first and slot 1 (the title) last.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (ShapeButton) objArr[5], (ScrollView) objArr[3], (TextView) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) objArr[0];
        this.mboundView0 = shapeLinearLayout;
        // Clears the tag the mapping step read from the root layout; setRootTag then records this
        // binding on the view so it can be looked up from it.
        shapeLinearLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial all-bits value -1 with the single bit 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
