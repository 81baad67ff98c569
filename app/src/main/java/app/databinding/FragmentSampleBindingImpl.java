/*
 * Binds a fragment layout made of an included title bar, a tab strip and a non-scrolling view
 * pager, and passes a title listener down into the included title binding. Dirty bits record three
 * causes: 1 for a change reported by the title binding, 2 for a new listener and 4 for a full
 * invalidation. Setters and invalidateAll mark bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock, applies only what they cover, and finally flushes the
 * child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.view.NoScrollViewPager;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class FragmentSampleBindingImpl extends FragmentSampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 (the root) includes the title layout, whose binding lands in slot 1. The tab
        // layout and pager take slots 2 and 3, giving the 4 slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"public_title"}, new int[]{1}, new int[]{R.layout.public_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public FragmentSampleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSampleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 1 because the included title binding is observed as local field
        // 0.
        super(dataBindingComponent, view, 1, (TabLayout) bindings[2], (PublicTitleBinding) bindings[1], (NoScrollViewPager) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.mTitleBinding);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeTitle(PublicTitleBinding publicTitleBinding, int fieldId) {
        // Only field id 0 from the title binding marks this binding dirty; any other id is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleListenter titleListenter = this.mTitleListenter;
        // Mask 6 covers the listener bit and the invalidate bit. After setTitleListener the flags
        // are 2, and 2 & 6 is not 0, so the listener is pushed. Flags of 1 alone give 0, so only
        // the child is flushed.
        if ((dirtyFlags & 6) != 0) {
            this.mTitleBinding.setListener(titleListenter);
        }
        // Runs the child's pending bindings now, after the listener has been handed over.
        ViewDataBinding.executeBindingsOn(this.mTitleBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitle((PublicTitleBinding) object, fieldId);
    }

    public void setTitleListener(@Nullable TitleListenter titleListenter) {
        this.mTitleListenter = titleListenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        // The listener reaches the title binding on the next executeBindings, not here.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included title binding has unapplied work.
        return this.mTitleBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already makes executeBindings reapply
            // everything.
            this.mDirtyFlags = 4L;
        }
        this.mTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle as this one.
        this.mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener != variableId) {
            return false;
        }
        setTitleListener((TitleListenter) variable);
        return true;
    }
}
