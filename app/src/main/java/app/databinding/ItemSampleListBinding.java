/*
 * Declares typed view references and two bindable variables, a product and a sample listener, for
 * one row of a sample list, and inflates that row layout. The class is abstract: a concrete
 * subclass must implement the two setters, while the getters here return the protected fields as
 * they stand.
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

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.wzpyzs.dub.R;

public abstract class ItemSampleListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final LinearLayout mContainerTwo;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final RoundedImageView mImage;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final TextView mTitle;
    /**
     * Both bindable variables start as null and change only through subclass code.
     */
    @Bindable
    protected ProductBean product;
    @Bindable
    protected AdapterSampleListenter sampleListener;

    /**
     * Views are stored by parameter position into the public final fields.
     */
    protected ItemSampleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView image, ImageView icon, LinearLayout container, LinearLayout containerTwo, ProgressBar progressBar, TextView title, TextView subtitle, TextView playText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = image;
        this.mIcon = icon;
        this.mContainer = container;
        this.mContainerTwo = containerTwo;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

    @NonNull
    public static ItemSampleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSampleListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout id decides which row layout is inflated and which binding the mapper builds
        // for it.
        return ViewDataBinding.<ItemSampleListBinding>inflateInternal(inflater, R.layout.item_sample_list_one, root, attachToRoot, component);
    }

    public abstract void setProduct(@Nullable ProductBean productBean);

    public abstract void setSampleListener(@Nullable AdapterSampleListenter adapterSampleListenter);

    @Nullable
    public ProductBean getProduct() {
        return product;
    }

    @Nullable
    public AdapterSampleListenter getSampleListener() {
        return sampleListener;
    }
}
