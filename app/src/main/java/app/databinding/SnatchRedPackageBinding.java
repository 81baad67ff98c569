/*
 * Abstract binding for the activity_snatch_red_package layout that keeps the back button, the list
 * and three text views as final public fields, and offers static inflate methods. The constructor
 * maps the layout's id-based parameter names to shorter field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wzpyzs.dub.R;

public abstract class SnatchRedPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView hdgzText;

  @NonNull
  public final TextView totalSizeText;

  protected SnatchRedPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout layoutPersonalTitleBar, RecyclerView recyclerViewRedPackage,
      TextView tvCountDown, TextView tvHdgz, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerViewRedPackage;
    this.countDownText = tvCountDown;
    this.hdgzText = tvHdgz;
    this.totalSizeText = tvTotalSize;
  }

  /**
   * Uses the default DataBindingComponent, which may be null when none has been set.
   */
  @NonNull
  public static SnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must place the returned
    // binding's root view itself, for example as an activity's content view.
    return ViewDataBinding.<SnatchRedPackageBinding>inflateInternal(inflater, R.layout.activity_snatch_red_package, null, false, component);
  }
}
