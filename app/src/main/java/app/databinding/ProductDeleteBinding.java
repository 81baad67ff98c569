/*
 * Drives a layout with a bottom navigation view and a delete container from a product model: the
 * container is shown while the model's is_delete LiveData holds true and is hidden otherwise.
 * setProduct, reached directly or through setVariable with BR.model, stores the model and sets
 * dirty bit 0x2. A change in the observed LiveData sets bit 0x1, and invalidateAll sets bit 0x4.
 * executeBindings copies and clears the bits under the lock and re-registers the LiveData as local
 * field 0. Whenever any of the three bits is set, it then recomputes the container's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class ProductDeleteBinding extends ProductNavBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Slot 1 is absent from this map: it is the delete container, which carries a binding
        // expression and is located through its layout tag instead; slots 2 to 5 are plain
        // id-mapped views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.linearLayout, 2);
        viewIds.put(R.id.bottom_navigation_view, 3);
        viewIds.put(R.id.tv_deleteall, 4);
        viewIds.put(R.id.tv_delete, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private ProductDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot later filled by
        // updateLiveDataRegistration(0, ...); the casts put slot 3 first as the navigation view
        // and slot 1 third as the delete container.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag through which mapBindings found the container, since the binding now
        // holds a direct reference.
        this.deleteContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; executeBindings tests the mask 0x7, so this
                // bit alone forces the visibility to be recomputed on the first pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.model is accepted, and a value of another type passed under that id fails the
        // cast; other ids return false.
        if (BR.model == variableId) {
            setProduct((com.fensazo.dubtts.product.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.fensazo.dubtts.product.model.ProductModel Product) {
        this.product = Product;
        synchronized(this) {
            // Bit 0x2 marks the product reference itself as changed; notifyPropertyChanged informs
            // listeners of this binding's model property and requestRebind schedules the pass that
            // applies it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeleteData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, which sets bit 0x1 and returns true so a rebind
     * follows; any other fieldId is ignored.
     */
    private boolean onChangeDeleteData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DeleteData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: bits set by another thread after this point are kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fensazo.dubtts.product.model.ProductModel product = this.product;
        boolean ProductisDelete = false;
        int ProductDeleteBinddeleteBoolean = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> productDeleteData = null;
        java.lang.Boolean productDeleteDataValueGet3 = null;

        // True when the product changed (0x2), its LiveData value changed (0x1) or everything was
        // invalidated (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


            if (product != null) {
                // read product.is_delete
                productDeleteData = product.is_delete();
            }
            // Observes the current LiveData at slot 0 so its next value change reaches
            // onFieldChange; when the product is null this removes any earlier registration.
            updateLiveDataRegistration(0, productDeleteData);


            if (productDeleteData != null) {
                // read product.is_delete.value
                productDeleteDataValueGet3 = productDeleteData.getValue();
            }
            // safeUnbox turns null into false. Example: is_delete holding true gives VISIBLE,
            // while a null product, a null LiveData or a null value all give GONE.
            ProductisDelete = safeUnbox(productDeleteDataValueGet3);
        if((dirtyFlags & 0x7L) != 0) {
            if(ProductisDelete) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            ProductDeleteBinddeleteBoolean = ProductisDelete ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.deleteContainer.setVisibility(ProductDeleteBinddeleteBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product.is_delete
        flag 1 (0x2L): product
        flag 2 (0x4L): null
        flag 3 (0x8L): product.is_delete ? View.VISIBLE : View.GONE
        flag 4 (0x10L): product.is_delete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
