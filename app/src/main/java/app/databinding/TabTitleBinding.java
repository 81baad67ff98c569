/*
 * Abstract base for the tab page layout, holding the bindable listener and exposing the included
 * title binding and the confirm text view. TabPagerBinding implements setListener, storing the
 * listener and scheduling the pass that hands it to the title binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TabTitleBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.fensazo.dubtts.base.TitleListenter listener;

    // views
    @NonNull
    public final app.databinding.PublicTitleBinding titleBinding;
    @NonNull
    public final android.widget.TextView sureText;
    protected TabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.PublicTitleBinding titleBinding

        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView sureText
        , androidx.viewpager.widget.ViewPager viewPage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.sureText = sureText;
    }
    /**
     * Implementations store the listener, mark it dirty and request a rebind so it reaches the
     * title binding.
     */
    public abstract void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter listener);

}
