/*
 * Binds a dialog layout whose FrameLayout root holds a tab row, cancel and enter text views and a
 * close image button, and passes those views to its superclass by their slots in the mapBindings
 * array. It has no variables and observes no fields, so its dirty-flag cycle tracks a single bit.
 * Construction and invalidateAll set that bit and requestRebind schedules a pass. executeBindings
 * then clears the bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wzpyzs.dub.R;

public class ConfirmDialogBinding extends DialogAlipayAuthBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Maps each layout id to its slot in the bindings array; slot 0 is kept for the root,
        // which is why mapBindings is given an array size of 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_tab, 1);
        viewIds.put(R.id.btn_cancel, 2);
        viewIds.put(R.id.btn_enter, 3);
        viewIds.put(R.id.btn_close, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; the casts reorder the slots into the
        // superclass parameter order: 2 cancel, 4 close, 3 enter, 1 tab row.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it, then records this binding on the
        // root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; while the bit is set, hasPendingBindings
                // reports true.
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
            // Accepts and ignores every variable id, returning true without storing anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
