/*
 * Concrete binding for a layout with a linear root, two recycler views and an included title
 * layout. The constructor maps the inflated views into slots, passes them to the parent binding,
 * registers the title as a contained binding and marks everything dirty. Setting the title
 * listener flips a dirty bit and requests a rebind. executeBindings then snapshots and clears the
 * flags under a lock and forwards the listener into the title binding. Lifecycle owner,
 * invalidation and pending-binding checks are all passed on to the title binding too.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

public class RecyclerPanelBinding extends RecyclerTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four binding slots: 0 root, 1 included title, 2 and 3 the recycler views.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root (slot 0) includes the public_title layout, whose binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"public_title"},
        new int[] {1},
        new int[] {R.layout.public_title});
    // Maps view ids to their slots, so the tab recycler view lands in 2 and the main one in 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_recyclerView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with every bit set, so the object counts as having pending bindings until the first
   * execute clears it.
   */
  private long dirtyFlags = -1L;

  public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the title binding as field 0, which routes its changes to
    // onFieldChange. Slot 3 becomes the first recycler argument and slot 2 the second.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        , (PublicTitleBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings left on the root so it is not mistaken for a binding tag.
    this.rootLayout.setTag(null);
    // Lets the title binding report its changes back through onFieldChange.
    setContainedBinding (this.titleBinding);

    setRootTag(root);
    // Sets the initial dirty bit so the first executeBindings pushes the listener into the title.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset under the lock so a concurrent setter sets bits for the next pass
    // and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    TitleListenter listener = this.titleListener;
    // Mask 0x6 covers bit 0x2 (listener set) and bit 0x4 (invalidateAll); bit 0x1 alone, as after
    // invalidateAll gives 4 and 4 & 6 is 4, would not forward it.
    if ((dirtyFlags & 0x6L) != 0) {

        titleBinding.setListener(listener);
    }
    // Runs the included title's own pending bindings after the listener is handed over.
    executeBindingsOn (this.titleBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with bit 0x4, which executeBindings treats as forwarding the
        // listener.
        dirtyFlags = 4;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedChanged((PublicTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedChanged(PublicTitleBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Marks pending work so hasPendingBindings reports true, though no binding expression
            // tests this bit.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public void setTitleListener(@Nullable TitleListenter Listener) {
    this.titleListener = Listener;
    synchronized(this) {
        // Bit 0x2 is inside the 0x6 mask, so the next pass passes the new listener, null included,
        // to the title.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.listener is handled; any other id returns false so the framework knows it was not
    // set.
    if (BR.listener == variableId) {
      setTitleListener((TitleListenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
