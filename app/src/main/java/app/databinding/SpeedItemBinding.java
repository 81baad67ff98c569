/*
 * Binds a single list item that shows a title in one TextView and carries a click listener, both
 * as bindable properties set through abstract setters. The three-argument inflate delegates to the
 * four-argument form with DataBindingUtil's default component. That form then has
 * ViewDataBinding.inflateInternal inflate the item_speed layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public abstract class SpeedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Bindable
    protected String title;
    @Bindable
    protected View.OnClickListener clickListener;

    protected SpeedItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    /**
     * This is the overload to call; passing the default component keeps binding adapters
     * consistent with the rest of the app.
     */
    @NonNull
    public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true; otherwise root only
        // supplies layout params.
        return inflateInternal(inflater, R.layout.item_speed, root, attachToRoot, component);
    }
}
