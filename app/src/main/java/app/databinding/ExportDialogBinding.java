/*
 * Binds a dialog whose root LinearLayout holds export, copy-link and cancel views, passing them to
 * ListItemBinding through a five-slot array built by mapBindings. The only variable it accepts has
 * the id BR.mpdel and goes to setModel, whose body is empty, so no view changes through binding.
 * invalidateAll marks the flag word dirty and requests a rebind; executeBindings then just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.product.model.ProductModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class ExportDialogBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_export_mp3, 1);
        sViewsWithIds.put(R.id.linear_export_mp4, 2);
        sViewsWithIds.put(R.id.linear_copy_link, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public ExportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 1, 2, 4 (copy_link, export_mp3, export_mp4, tv_cancel), in the order
        // ListItemBinding's constructor takes them; the root stays in slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.mpdel returns false, which tells the data-binding runtime that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.mpdel == variableId) {
            setModel((ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body is empty, so the model is neither stored nor marked dirty, and calling this leaves
     * the views as they are.
     */
    public void setModel(@Nullable ProductModel Model) {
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
