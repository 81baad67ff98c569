/*
 * Binds a tab page screen: an included public_title layout, a TabLayout, a ViewPager and a confirm
 * text view, and passes its listener down to the included title binding. The title binding is
 * linked as a child, and invalidateAll, hasPendingBindings and setLifecycleOwner all pass through
 * to it. setListener, reached directly or through setVariable with BR.listener, sets dirty bit
 * 0x2. The next executeBindings pushes the listener into the title when that bit or the
 * full-invalidation bit 0x4 is set, then always runs the title's own bindings.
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

public class TabPagerBinding extends TabTitleBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The size 5 matches the five binding slots; the entry for slot 0, the root, puts the
        // public_title layout in slot 1.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"public_title"},
                new int[]{1},
                new int[]{R.layout.public_title});
        viewIds = new SparseIntArray();
        // Slot 2 is the tab layout, slot 3 the pager and slot 4 the confirm text view.
        viewIds.put(R.id.tl_music_type, 2);
        viewIds.put(R.id.view_pager_music, 3);
        viewIds.put(R.id.tv_sure, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into TabTitleBinding parameter order: title from slot 1,
        // tabs from 2, confirm text from 4, pager from 3.
        super(bindingComponent, root, 1
            , (app.databinding.PublicTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title binding as a child so its rebind requests are routed through this
        // binding and run in the same pass.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title too makes all of its views recompute, not only receive the
        // listener.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter Listener) {
        // Stores the listener, marks bit 0x2, notifies BR.listener and schedules a pass that
        // forwards it to the title binding.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the title binding observe its own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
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
     * fieldId 0 sets bit 0x1; because 0x1 & 0x6 is 0, that bit alone only runs the title's
     * bindings and does not pass the listener again.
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
        com.fensazo.dubtts.base.TitleListenter listener = this.listener;
        // Example: the first pass sees 0x4 and gives the title the current listener, possibly
        // null; a later setListener leaves 0x2 and the new listener is passed on.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBinding.setListener(listener);
        }
        // Runs on every pass regardless of the flags; the title binding checks its own flags.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
