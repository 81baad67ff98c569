/*
 * Concrete binding for a version info layout with a linear root, an included title, two title-like
 * texts, an image and the version text. The constructor maps the inflated views into slots, passes
 * them to the parent binding, registers the title as a contained binding and invalidates
 * everything. No variables are bound here, so executeBindings only clears the dirty flags and runs
 * the title's bindings. Lifecycle owner, invalidation and pending checks are passed on to the
 * title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wzpyzs.dub.R;

public class VersionInfoBinding extends BaseVersionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six binding slots: 0 root, 1 included title, 2 to 5 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"public_title"},
        new int[] {1},
        new int[] {R.layout.public_title});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the bindings indices read in the constructor, for example the
    // version text in 5.
    sViewsWithIds.put(R.id.textView_title, 2);
    sViewsWithIds.put(R.id.textView_free, 3);
    sViewsWithIds.put(R.id.imageView3, 4);
    sViewsWithIds.put(R.id.textView_version, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set so the binding counts as pending until the first execute.
   */
  private long dirtyFlags = -1L;

  public VersionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Inflated views are collected into a six-element array, indexed by the slot numbers above.
    this(bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the title binding as field 0; slots 4, 3, 2 and 5 fill the image, free
    // text, title text and version text arguments.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (PublicTitleBinding) bindings[1]
        );
    // Root taken from slot 0 with its tag cleared so it is not read back as a binding tag.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes title changes reach onFieldChange.
    setContainedBinding (this.titleBinding);

    setRootTag(root);
    // Marks the binding dirty so a first pass runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions belong to this layout, so clearing the flags is the whole local pass.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // The included title still applies its own bindings.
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
        // Bit 0x2 only records that a pass is needed; no code reads it besides hasPendingBindings.
        dirtyFlags = 2;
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
            // Any change to the title's field 0 makes this binding report pending work.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, and the id and value are not looked at; the
    // result is true for every call.
    boolean variableSet = true;
    return variableSet;
  }

}
