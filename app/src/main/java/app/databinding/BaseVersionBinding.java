/*
 * Abstract binding base for a version screen layout that keeps the version text view and the
 * included title binding for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionText;

  @NonNull
  public final PublicTitleBinding titleBinding;

  /**
   * The image view and two of the text views are accepted here but not stored, so only the version
   * text and title binding are exposed.
   */
  protected BaseVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView textViewFree, TextView textViewTitle,
      TextView textViewVersion, PublicTitleBinding titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = textViewVersion;
    this.titleBinding = titleBinding;
  }
}
