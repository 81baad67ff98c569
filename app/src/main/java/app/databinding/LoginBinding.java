/*
 * Gives the sign-up screen typed access to its eleven views and holds the LoginModel bound to the
 * layout. The views run from the agree checkbox and the email and two password fields to the title
 * bar parts and the login button. The constructor keeps each view the runtime found in a final
 * field; the implementing subclass supplies setModel and the binding code that reads loginModel.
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
import com.fensazo.dubtts.my.model.LoginModel;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;

/**
 * Base binding of activity_register: the sign-up form's views and its LoginModel.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPasswprd;
    @NonNull
    public final EditText etPasswprdTwo;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llPublicTitle;
    @NonNull
    public final RelativeLayout rlBg2;
    @NonNull
    public final TextView title;
    @NonNull
    public final PressedTextView loginButton;
    @NonNull
    public final TextView tvRegist;
    @NonNull
    public final TextView tvRightBtn;

    /**
     * Starts null, the Java default, and stays protected so the implementing subclass can use it
     * in its bindings.
     */
    @Bindable
    protected LoginModel loginModel;

    /**
     * The eleven views arrive in a fixed order and are stored one to one. The three EditTexts
     * share a type, so passing them in another order would still compile but put views in the
     * wrong fields.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox agreeCheckBox
        , EditText etEmail
        , EditText etPasswprd
        , EditText etPasswprdTwo
        , LinearLayout llBack
        , LinearLayout llPublicTitle
        , RelativeLayout rlBg2
        , TextView title
        , PressedTextView loginButton
        , TextView tvRegist
        , TextView tvRightBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.etEmail = etEmail;
        this.etPasswprd = etPasswprd;
        this.etPasswprdTwo = etPasswprdTwo;
        this.llBack = llBack;
        this.llPublicTitle = llPublicTitle;
        this.rlBg2 = rlBg2;
        this.title = title;
        this.loginButton = loginButton;
        this.tvRegist = tvRegist;
        this.tvRightBtn = tvRightBtn;
    }

    public abstract void setModel(@Nullable LoginModel Model);
}
