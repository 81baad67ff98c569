/*
 * Binding for a splash layout with no expressions. The static table places two frame layouts in
 * slots 1 and 2 of a 3-element view array, and the constructor hands them to the superclass. The
 * dirty flag only records whether a pass is pending; executeBindings clears it and writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wzpyzs.dub.R;

public class SplashBindingImpl extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_ad_container, 1);
        sViewsWithIds.put(R.id.launcher_splash, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout root;

    public SplashBindingImpl(@Nullable DataBindingComponent config, @NonNull View root) {
        // The 3 is the view array length: slot 0 for the root and slots 1 and 2 from the id table.
        this(config, root, mapBindings(config, root, 3, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent config, View root, Object[] views) {
        super(config, root, 0, (android.widget.FrameLayout) views[2], (android.widget.FrameLayout) views[1]);
        this.root = (android.widget.LinearLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound. It only keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag; no view is updated because the layout binds no values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
