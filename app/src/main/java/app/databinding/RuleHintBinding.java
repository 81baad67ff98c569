/*
 * Abstract base that exposes a close button and a text view from dialog_rule_hint, with static
 * helpers that bind an existing root view to that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public abstract class RuleHintBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageButton mBtnClose;
    @NonNull
    public final TextView mTvContent;


    protected RuleHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnClose
        , TextView tvAuthTips
        , TextView tvContent
        ) {
        // Of the three views passed in, only btnClose and the second argument are kept; the third,
        // tvContent, is not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnClose = btnClose;
        this.mTvContent = tvAuthTips;
    }

    /**
     * Binds rather than inflates, using the default component.
     */
    public static RuleHintBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RuleHintBinding inflate(@NonNull View root, @Nullable Object bindingComponent) {
        return (RuleHintBinding)bind(bindingComponent, root, R.layout.dialog_rule_hint);
    }

}
