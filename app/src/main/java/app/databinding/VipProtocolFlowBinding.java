/*
 * Abstract base for dialog_vip_protocol_flow that keeps an image, an AutoProtocolButton and two
 * ShapeTextViews as public fields. The static helpers bind a root that is already inflated to that
 * layout and cast the result to this type, throwing ClassCastException if the binding is of
 * another class.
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

import com.hjq.shape.view.ShapeTextView;
import com.fensazo.dubtts.readpackge.view.AutoProtocolButton;
import com.wzpyzs.dub.R;

public abstract class VipProtocolFlowBinding extends ViewDataBinding {


    // views
    @NonNull
    public final AutoProtocolButton mButton;
    @NonNull
    public final ImageView mIvImage;
    @NonNull
    public final ShapeTextView mTvBottom;
    @NonNull
    public final ShapeTextView mTvTop;


    protected VipProtocolFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , AutoProtocolButton button
        , ShapeTextView tvTop
        , ShapeTextView tvBottom
        , ScrollView svScroll
        , TextView tvTitle
        ) {
        // svScroll and tvTitle are accepted, but no field keeps them.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvImage = ivImage;
        this.mButton = button;
        this.mTvTop = tvTop;
        this.mTvBottom = tvBottom;
    }

    /**
     * Uses DataBindingUtil's default component; the deprecated overload lets a caller pass a
     * component explicitly.
     */
    public static VipProtocolFlowBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipProtocolFlowBinding inflate(@NonNull View root, @Nullable Object bindingComponent) {
        return (VipProtocolFlowBinding)bind(bindingComponent, root, R.layout.dialog_vip_protocol_flow);
    }

}
