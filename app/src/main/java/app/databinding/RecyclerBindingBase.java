package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with a RecyclerView. The RecyclerView argument is not kept.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    protected RecyclerBindingBase(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
    }
}
