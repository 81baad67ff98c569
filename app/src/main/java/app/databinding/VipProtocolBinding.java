/*
 * Abstract base for dialog_vip_protocol that exposes an image, a ShapeButton and one text view,
 * with static helpers that bind an existing root view to that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.wzpyzs.dub.R;

public abstract class VipProtocolBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView mIvImage;
    @NonNull
    public final TextView mTvContent;
    @NonNull
    public final ShapeButton mButton;


    protected VipProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , ShapeButton button
        , ScrollView svScroll
        , TextView tvTitle
        , TextView tvContent
        ) {
        // mTvContent is filled from the tvTitle argument; svScroll and tvContent are accepted but
        // not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvImage = ivImage;
        this.mButton = button;
        this.mTvContent = tvTitle;
    }

    public static VipProtocolBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of binding the root against dialog_vip_protocol; if the binding for that
     * layout is of another class, the cast throws ClassCastException.
     */
    @Deprecated
    public static VipProtocolBinding inflate(@NonNull View root, @Nullable Object bindingComponent) {
        return (VipProtocolBinding)bind(bindingComponent, root, R.layout.dialog_vip_protocol);
    }

}
