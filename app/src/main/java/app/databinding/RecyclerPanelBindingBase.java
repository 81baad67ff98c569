/*
 * Abstract base for panel bindings built around a RecyclerView; it hands the component, root view
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBindingBase extends ViewDataBinding {
    protected RecyclerPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
