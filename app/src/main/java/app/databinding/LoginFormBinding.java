/*
 * Abstract binding base for a login form layout that exposes a remember checkbox, an account
 * field, the login layout, a pressed-style login button and a register text, plus a bindable login
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.dubtts.my.model.LoginModel;

public abstract class LoginFormBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final PressedTextView loginButton;

  @NonNull
  public final TextView registerText;

  /**
   * Bindable model for the form, assigned through the abstract setModel so a subclass can mark it
   * dirty and rebind.
   */
  @Bindable
  protected LoginModel loginModel;

  /**
   * Nine views arrive from the inflated layout, but only five are stored as fields; the bottom
   * layout, panel, title text and second hint text are dropped.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox_remember, EditText edittext_account, LinearLayout layout_login,
      LinearLayout layout_bottom, RelativeLayout layout_panel,
      TextView textview_title, PressedTextView textview_login, TextView textview_register,
      TextView textview_hint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = checkbox_remember;
    this.accountEdit = edittext_account;
    this.loginLayout = layout_login;
    this.loginButton = textview_login;
    this.registerText = textview_register;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable LoginModel loginModel);
}
