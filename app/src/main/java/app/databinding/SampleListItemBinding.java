/*
 * Gives a sample list row typed access to its eight views and holds two bound values, the row
 * listener and the SampleBean. The constructor keeps each view the runtime found in a final field.
 * The getters return the protected bound fields, and the static inflate methods build a row from
 * item_sample_list_two. The implementing subclass supplies the setters and the binding code.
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
import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.sample.bean.SampleBean;
import com.wzpyzs.dub.R;

/**
 * Base binding of item_sample_list_two: one sample row with its play and export controls.
 */
public abstract class SampleListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final LinearLayout llExportMp3;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvPlay;

    @Bindable
    protected AdapterSampleListenter mListener;
    @Bindable
    protected SampleBean mSampleBean;

    /**
     * Views of the same type can be swapped without a compile error: two ImageViews, two
     * LinearLayouts and three TextViews. The argument order must therefore match the field order.
     */
    protected SampleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgHead
        , ImageView imgPlay
        , LinearLayout llExportMp3
        , LinearLayout rootLayout
        , ProgressBar progressBar
        , TextView titleText
        , TextView subtitleText
        , TextView tvPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.imgPlay = imgPlay;
        this.llExportMp3 = llExportMp3;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvPlay = tvPlay;
    }

    public abstract void setListener(@Nullable AdapterSampleListenter Listener);

    public abstract void setSampleBean(@Nullable SampleBean SampleBean);

    /**
     * Returns the stored listener, or null when none has been stored, since the field starts at
     * the Java default.
     */
    @Nullable
    public AdapterSampleListenter getListener() {
        return mListener;
    }

    @Nullable
    public SampleBean getSampleBean() {
        return mSampleBean;
    }

    /**
     * Passes DataBindingUtil's default component. With attachToRoot true the row is added to root,
     * as with LayoutInflater.
     */
    @NonNull
    public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_sample_list_two through ViewDataBinding.inflateInternal and returns the
     * binding typed as this class. This overload is marked deprecated.
     */
    @NonNull
    @Deprecated
    public static SampleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SampleListItemBinding>inflateInternal(inflater, R.layout.item_sample_list_two, root, attachToRoot, component);
    }
}
