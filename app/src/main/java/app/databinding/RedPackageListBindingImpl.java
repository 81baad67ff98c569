/*
 * Binding for a red-package list layout that has no binding expressions. Six views found by id
 * fill slots 1 to 6 of a 7-element array, slot 0 is the root LinearLayout, and the constructor
 * passes the six views to the superclass in its parameter order. The single dirty bit only tracks
 * whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public class RedPackageListBindingImpl extends SnatchRedPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_personal_title_bar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_hdgz, 3);
        sViewsWithIds.put(R.id.tv_total_size, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.recycler_view_red_package, 6);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout root;

    public RedPackageListBindingImpl(@Nullable DataBindingComponent config, @NonNull View root) {
        // 7 is the array length: the root in slot 0 plus the six id slots.
        this(config, root, mapBindings(config, root, 7, sIncludes, sViewsWithIds));
    }

    private RedPackageListBindingImpl(DataBindingComponent config, View root, Object[] views) {
        // Local field count 0 means nothing is observed, matching onFieldChange returning false.
        // Arguments follow the superclass order: views[2] (btn_back) comes first and views[1] (the
        // title bar frame) second.
        super(config, root, 0, (android.widget.ImageButton) views[2], (android.widget.FrameLayout) views[1], (androidx.recyclerview.widget.RecyclerView) views[6], (android.widget.TextView) views[5], (android.widget.TextView) views[3], (android.widget.TextView) views[4]);
        this.root = (android.widget.LinearLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
