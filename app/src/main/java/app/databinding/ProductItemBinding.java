/*
 * Gives a works-list row typed access to its twenty views and holds three bound values: the
 * ProductModel, the row listener and the ProductBean. The constructor keeps each view the runtime
 * found in a final field. The static inflate methods build a row from item_product_list, and the
 * getters hand back the protected bound fields. A caller inflates a row, sets the values through
 * the abstract setters the implementing subclass supplies, and can read them back through the
 * getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.wzpyzs.dub.R;

/**
 * Base binding of item_product_list: one work in the works list, with its play, more, export, rename, edit and delete controls.
 */
public abstract class ProductItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView cover;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView stamp;
    @NonNull
    public final ImageView imgVipValid;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final LinearLayout llLoopingPlay;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout llOperation;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvLoadAll;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPlay;

    /**
     * The three bound fields are protected so the implementing subclass can bind from them and the
     * getters below can return them.
     */
    @Bindable
    protected ProductModel mProductModel;
    @Bindable
    protected ProductAdapter.AdapterProductListenter mListener;
    @Bindable
    protected ProductBean mProductBean;

    /**
     * Twenty views arrive in a fixed order. Several share a type: four ImageViews, eight
     * LinearLayouts and five TextViews. A swapped argument among them compiles but binds the wrong
     * view, so the order must match the fields.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView cover
        , ImageView badge
        , ImageView stamp
        , ImageView imgVipValid
        , ImageView checkIcon
        , View line
        , LinearLayout priceLayout
        , LinearLayout detailLayout
        , LinearLayout tagLayout
        , LinearLayout llLoopingPlay
        , LinearLayout actionLayout
        , LinearLayout llOperation
        , LinearLayout buyLayout
        , LinearLayout shareLayout
        , ProgressBar progressBar
        , TextView nameText
        , TextView tvLoadAll
        , TextView priceText
        , TextView tvNumber
        , TextView tvPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.badge = badge;
        this.stamp = stamp;
        this.imgVipValid = imgVipValid;
        this.checkIcon = checkIcon;
        this.line = line;
        this.priceLayout = priceLayout;
        this.detailLayout = detailLayout;
        this.tagLayout = tagLayout;
        this.llLoopingPlay = llLoopingPlay;
        this.actionLayout = actionLayout;
        this.llOperation = llOperation;
        this.buyLayout = buyLayout;
        this.shareLayout = shareLayout;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.tvLoadAll = tvLoadAll;
        this.priceText = priceText;
        this.tvNumber = tvNumber;
        this.tvPlay = tvPlay;
    }

    public abstract void setProductModel(@Nullable ProductModel ProductModel);

    public abstract void setListener(@Nullable ProductAdapter.AdapterProductListenter Listener);

    public abstract void setProductBean(@Nullable ProductBean ProductBean);

    /**
     * Returns the stored model, or null when none has been stored, since the field starts at the
     * Java default.
     */
    @Nullable
    public ProductModel getProductModel() {
        return mProductModel;
    }

    /**
     * Like getProductModel, this returns null until a listener is stored.
     */
    @Nullable
    public ProductAdapter.AdapterProductListenter getListener() {
        return mListener;
    }

    @Nullable
    public ProductBean getProductBean() {
        return mProductBean;
    }

    /**
     * Passes DataBindingUtil's default binding component, so callers that set none get the
     * app-wide one. attachToRoot has LayoutInflater's meaning and adds the row to root when true.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_product_list through ViewDataBinding.inflateInternal and returns the binding
     * it creates, typed as this class. This overload is marked deprecated; the three-argument
     * overload fills in the component.
     */
    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
    }
}
