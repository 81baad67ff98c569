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

    protected LinearRecyclerBinding(Object obj, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.mContainer = linearLayout;
    }
}
