package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a panel with a RecyclerView. The RecyclerView argument is not kept.
 */
public abstract class RecyclerPanelBindingBase extends ViewDataBinding {
    protected RecyclerPanelBindingBase(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
    }
}
