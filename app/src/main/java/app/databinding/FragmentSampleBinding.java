/*
 * Abstract base for a layout with a tab bar, an included title layout and a pager. The constructor
 * passes the root up to ViewDataBinding and keeps only the included title binding; the TabLayout
 * and NoScrollViewPager arguments go into no field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.view.NoScrollViewPager;

public abstract class FragmentSampleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final PublicTitleBinding mTitleBinding;

    // variables
    @Bindable
    protected TitleListenter mTitleListenter;

    protected FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , PublicTitleBinding titleList
        , NoScrollViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // mTitleBinding is itself a binding (PublicTitleBinding), not a view.
        this.mTitleBinding = titleList;
    }

}
