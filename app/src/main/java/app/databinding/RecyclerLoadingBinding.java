/*
 * Binds a list screen built from an included public_title layout, a RecyclerView and a loading
 * container, and forwards its title listener to the included title binding. The included binding
 * is linked as a child: invalidateAll, hasPendingBindings and setLifecycleOwner all pass through
 * to it. Each executeBindings pass ends by running the child's own pending bindings.
 * setTitleListener sets dirty bit 0x2, and the next pass pushes the listener into the child only
 * when that bit or the full-invalidation bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class RecyclerLoadingBinding extends ListPanelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The size 4 matches the four binding slots; the entry for slot 0, the root, says the
        // public_title layout fills slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"public_title"},
                new int[]{1},
                new int[]{R.layout.public_title});
        viewIds = new SparseIntArray();
        // Slot 2 holds the RecyclerView and slot 3 the loading container.
        viewIds.put(R.id.recyclerView, 2);
        viewIds.put(R.id.linear_loading, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout2;

    public RecyclerLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.databinding.PublicTitleBinding) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Links the included binding to this one so its rebind requests are routed here and both
        // are executed in one pass.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes its own views recompute, not just receive the
        // listener again.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setTitleListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener in the inherited field, marks bit 0x2, notifies BR.listener and
     * schedules a pass that passes it on to the child.
     */
    public void setTitleListener(@Nullable com.fensazo.dubtts.base.TitleListenter TitleListener) {
        this.titleListener = TitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((app.databinding.PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1; since 0x1 & 0x6 is 0, that bit alone does not push the listener
     * again and only the child's bindings run.
     */
    private boolean onChangeTitleBinding(app.databinding.PublicTitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fensazo.dubtts.base.TitleListenter titleListener = this.titleListener;
        // Example: right after construction the flags are 0x4, so the first pass gives the child
        // the current listener, possibly null; a later setTitleListener leaves 0x2 and the new
        // listener is passed on.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedTitle.setListener(titleListener);
        }
        // Runs on every pass regardless of the flags; the child decides from its own flags whether
        // there is work.
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): titleListener
        flag 2 (0x4L): null
    flag mapping end*/
}
