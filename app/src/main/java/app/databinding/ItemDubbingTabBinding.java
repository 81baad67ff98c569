/*
 * Declares the binding for the dubbing tab item layout, holding the tab label view plus a tab bean
 * and a click listener as bindable fields. The static inflate methods build the concrete binding
 * from item_dubbing_tab, and DubbingTabItemBindingImpl fills the fields through its setters and
 * applies them when it rebinds.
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

import com.fensazo.dubtts.make.bean.DubbingTabBean;
import com.wzpyzs.dub.R;

public abstract class ItemDubbingTabBinding extends ViewDataBinding {

    /**
     * The implementation writes these fields in its setters, which also set dirty bits; assigning
     * them directly skips the rebind.
     */
    @Bindable
    protected DubbingTabBean mTabBean;
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final TextView tabNameText;
    /**
     * DubbingTabItemBindingImpl passes 0 for _localFieldCount, since it observes no LiveData or
     * observable fields.
     */
    protected ItemDubbingTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tabNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabNameText = tabNameText;
    }
        /**
         * Both setters accept null. The implementation stores the value, sets its dirty bit and
         * requests a rebind.
         */
        public abstract void setTabBean(@Nullable DubbingTabBean TabBean);
        public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @NonNull
    public static ItemDubbingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Delegates using the default component held by DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    @NonNull
    public static ItemDubbingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
            // With attachToRoot true, the inflated view is added to root immediately.
            return ViewDataBinding.<ItemDubbingTabBinding>inflateInternal(inflater, R.layout.item_dubbing_tab, root, attachToRoot, component);
        }

    @Nullable
    public DubbingTabBean getTabBean() {
        // Returns the last value passed to setTabBean, even before executeBindings has applied it
        // to the view.
        return mTabBean;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
