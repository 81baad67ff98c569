/*
 * Abstract binding base for a panel layout that exposes its root layout, a recycler view and an
 * included title binding, and holds a title listener as a bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class ListPanelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicTitleBinding includedTitle;

  @Bindable
  protected TitleListenter titleListener;

  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_panel, RecyclerView recyclerView, PublicTitleBinding includedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = layout_panel;
    this.recyclerView = recyclerView;
    this.includedTitle = includedTitle;
  }
}
