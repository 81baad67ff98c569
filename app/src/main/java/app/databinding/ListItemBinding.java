/*
 * Abstract base binding for a list item layout; its constructor accepts three LinearLayouts and a
 * TextView and passes only the component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mbHeader
        , android.widget.LinearLayout songposition
        , android.widget.LinearLayout heronsnest
        , android.widget.TextView itemTextLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
