/*
 * Abstract binding for the new-user dialog layout, exposing its top and bottom images as public
 * final fields. The static bind methods attach a binding to an inflated root against the
 * dialog_new_user_red layout id. The one-argument form supplies the default binding component, and
 * the result is cast to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewUserDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView bottomImage;
    @NonNull
    public final android.widget.ImageView topImage;
    /**
     * Only the two images are kept as fields; the remaining view arguments are passed in but not
     * assigned.
     */
    protected NewUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView bottomImage,
        android.widget.ImageView topImage,
        android.widget.RelativeLayout relativeLayout1,
        android.widget.TextView text1,
        android.widget.TextView closeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomImage = bottomImage;
        this.topImage = topImage;
    }
    // variable bind methods
    @Deprecated
    public static app.databinding.NewUserDialogBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the binding registered for this layout id is a subclass of this type.
        return (app.databinding.NewUserDialogBinding) ViewDataBinding.bind(bindingComponent, root, com.wzpyzs.dub.R.layout.dialog_new_user_red);
    }
    public static app.databinding.NewUserDialogBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
