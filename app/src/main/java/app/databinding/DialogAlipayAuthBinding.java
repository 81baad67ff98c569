/*
 * Gives typed access to a dialog's title text, close button and link text, and binds an already
 * inflated view of that dialog layout to this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public abstract class DialogAlipayAuthBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton mCloseButton;
    @NonNull
    public final TextView mLinkText;
    @NonNull
    public final TextView mTitleText;

    protected DialogAlipayAuthBinding(Object obj, View view, int i, TextView textView, ImageButton imageButton, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, i);
        this.mTitleText = textView;
        this.mCloseButton = imageButton;
        this.mLinkText = textView2;
    }

    /**
     * Uses DataBindingUtil's default component, so any instance binding adapters registered there
     * apply to this view.
     */
    public static DialogAlipayAuthBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAlipayAuthBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The layout id tells the data binding mapper which concrete binding to build for the
        // view, and the result is cast to this abstract type.
        return (DialogAlipayAuthBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_alipay_auth);
    }
}
