/*
 * Abstract data-binding base for a layout whose container view is exposed as a public field, with
 * subclasses supplying the views through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the container. The RecyclerView and TextView arguments are not stored.
 */
public abstract class LinearRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mContainer;

    protected LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView, TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and marked @NonNull, so callers must pass a non-null container here;
        // it cannot be set later.
        this.mContainer = container;
    }
}
