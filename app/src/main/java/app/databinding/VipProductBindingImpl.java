/*
 * Binding for a VIP product layout: a ConstraintLayout root with 22 views found by id and no
 * binding expressions. The id table assigns slots 1 to 22 of a 23-element view array, and the
 * constructor casts each slot and passes it to the superclass in parameter order. The single dirty
 * bit only records that a pass is pending. executeBindings clears that bit and changes no view, so
 * this binding sets no view content itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public class VipProductBindingImpl extends ConstraintContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.img_vip_product, 3);
        sViewsWithIds.put(R.id.tv_vip_product_name, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.tv_mmmmm, 6);
        sViewsWithIds.put(R.id.cl_pay, 7);
        sViewsWithIds.put(R.id.tv_tip1, 8);
        sViewsWithIds.put(R.id.tv_paytype, 9);
        sViewsWithIds.put(R.id.tv_tip2, 10);
        sViewsWithIds.put(R.id.tv_pay, 11);
        sViewsWithIds.put(R.id.tv_tip3, 12);
        sViewsWithIds.put(R.id.ll_service, 13);
        // The checkbox slot 14 uses an id constant from the com.kwad.sdk R class, not the app's
        // own R.
        sViewsWithIds.put(com.kwad.sdk.R.id.checkbox, 14);
        sViewsWithIds.put(R.id.tv_fwxy, 15);
        sViewsWithIds.put(R.id.tv_xffwxy, 16);
        sViewsWithIds.put(R.id.tv_viptip, 17);
        sViewsWithIds.put(R.id.img_mfst, 18);
        sViewsWithIds.put(R.id.img_mfdc, 19);
        sViewsWithIds.put(R.id.img_mfzb, 20);
        sViewsWithIds.put(R.id.img_zgbs, 21);
        sViewsWithIds.put(R.id.tv_zdxfxy, 22);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public VipProductBindingImpl(@Nullable DataBindingComponent config, @NonNull View root) {
        // 23 is the array length: the root in slot 0 and the id slots 1 to 22. Adding a view needs
        // a new slot here, in the table and in the constructor's cast list.
        this(config, root, mapBindings(config, root, 23, sIncludes, sViewsWithIds));
    }

    private VipProductBindingImpl(DataBindingComponent config, View root, Object[] views) {
        // The casts follow the superclass parameter order, not slot order, starting with views[14]
        // and views[7]. A change to a view's type in the layout must be mirrored in its cast here.
        super(config, root, 0, (android.widget.ImageView) views[14], (androidx.constraintlayout.widget.ConstraintLayout) views[7], (android.widget.ImageView) views[1], (android.widget.ImageView) views[19], (android.widget.ImageView) views[18], (android.widget.ImageView) views[20], (android.widget.ImageView) views[3], (android.widget.ImageView) views[21], (android.widget.LinearLayout) views[13], (android.widget.TextView) views[15], (android.widget.TextView) views[6], (android.widget.TextView) views[2], (android.widget.TextView) views[11], (android.widget.TextView) views[9], (android.widget.TextView) views[5], (android.widget.TextView) views[8], (android.widget.TextView) views[10], (android.widget.TextView) views[12], (android.widget.TextView) views[4], (android.widget.TextView) views[17], (android.widget.TextView) views[16], (android.widget.TextView) views[22]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it keeps hasPendingBindings true until
            // executeBindings runs.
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
            // With nothing to apply, the pass reduces to clearing the pending bit.
            // hasPendingBindings stays false afterwards until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
