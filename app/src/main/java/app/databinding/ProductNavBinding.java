/*
 * Abstract base for bindings of the product navigation layout. It holds the bindable product model
 * and exposes the bottom navigation view and the delete container. Subclasses implement setProduct
 * to store the model and schedule the rebind that shows or hides that container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductNavBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.fensazo.dubtts.product.model.ProductModel product;

    // views
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;
    @NonNull
    public final android.widget.LinearLayout deleteContainer;
    protected ProductNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView
        , android.widget.LinearLayout columnLayout
        , android.widget.LinearLayout deleteContainer
        , android.widget.TextView textView
        , android.widget.TextView textView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.deleteContainer = deleteContainer;
    }
    /**
     * ProductDeleteBinding implements this by storing the model, setting dirty bit 0x2, notifying
     * BR.model and requesting a rebind.
     */
    public abstract void setProduct(@Nullable com.fensazo.dubtts.product.model.ProductModel product);

    @Nullable
    public com.fensazo.dubtts.product.model.ProductModel getProduct() {
        return product;
    }
}
