/*
 * Abstract binding for the customer service dialog layout, exposing a close image, phone and email
 * text views and phone, email and chat rows as public final fields. The static bind methods attach
 * a binding to a root view that is already inflated. The one-argument form supplies the default
 * binding component and delegates to the two-argument form. That form asks ViewDataBinding to bind
 * the view against the dialog_customer_service layout id and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerServiceDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final android.widget.LinearLayout chatLayout;
    @NonNull
    public final android.widget.LinearLayout phoneLayout;
    /**
     * The parameter order differs from the field order; each argument is assigned by name, so
     * subclasses must pass views in the order listed here.
     */
    protected CustomerServiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView closeImage,
        android.widget.LinearLayout phoneLayout,
        android.widget.LinearLayout emailLayout,
        android.widget.LinearLayout chatLayout,
        android.widget.TextView phoneText,
        android.widget.TextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.emailLayout = emailLayout;
        this.chatLayout = chatLayout;
        this.phoneLayout = phoneLayout;
    }
    // variable bind methods
    @Deprecated
    public static app.databinding.CustomerServiceDialogBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the binding registered for this layout id is a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (app.databinding.CustomerServiceDialogBinding) ViewDataBinding.bind(bindingComponent, root, com.wzpyzs.dub.R.layout.dialog_customer_service);
    }
    public static app.databinding.CustomerServiceDialogBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
