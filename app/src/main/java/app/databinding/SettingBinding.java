/*
 * Holds view references for a settings layout: a nested title binding, a text view, three row
 * layouts, and a bindable SettingModel that a subclass assigns through setSettingModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.my.model.SettingModel;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final PublicTitleBinding titleBinding;
    @NonNull
    public final TextView quitText;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final LinearLayout versionUpdateLayout;

    @Bindable
    protected SettingModel model;

    /**
     * Fields are filled by position, not by name: rowSpeed becomes aboutLayout, rowVoice becomes
     * logoutLayout, rowVip becomes versionUpdateLayout, toolbar becomes titleBinding and titleText
     * becomes quitText.
     */
    protected SettingBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, LinearLayout rowSpeed, LinearLayout rowVoice, LinearLayout rowVip, PublicTitleBinding toolbar, TextView titleText, TextView speedValueText) {
        super(bindingComponent, root, localFieldCount);
        this.aboutLayout = rowSpeed;
        this.logoutLayout = rowVoice;
        this.versionUpdateLayout = rowVip;
        this.titleBinding = toolbar;
        this.quitText = titleText;
    }

    /**
     * Unlike the detail binding, this class has no getter, so the model is only reachable through
     * the protected field.
     */
    public abstract void setSettingModel(@Nullable SettingModel model);
}
