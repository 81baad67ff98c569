/*
 * Abstract base that holds the five views of a dialog_red_package_hint layout as public final
 * fields; the constructor stores each argument in its matching field. Its static helpers attach a
 * binding to a view that already exists rather than creating one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wzpyzs.dub.R;

public abstract class RedPackageHintBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ShapeTextView mBtnGet;
    @NonNull
    public final TextView mTvContent;
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final ImageView mIvImage;
    @NonNull
    public final ImageView mIvClose;


    protected RedPackageHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivImage
        , TextView tvTitle
        , ShapeTextView tvGet
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvClose = ivClose;
        this.mIvImage = ivImage;
        this.mTvTitle = tvTitle;
        this.mBtnGet = tvGet;
        this.mTvContent = tvContent;
    }

    /**
     * Despite its name it inflates nothing; it binds the given root using the default binding
     * component.
     */
    public static RedPackageHintBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind resolves the binding generated for dialog_red_package_hint, and the cast throws
     * ClassCastException if that binding is not a RedPackageHintBinding.
     */
    @Deprecated
    public static RedPackageHintBinding inflate(@NonNull View root, @Nullable Object bindingComponent) {
        return (RedPackageHintBinding)bind(bindingComponent, root, R.layout.dialog_red_package_hint);
    }

}
