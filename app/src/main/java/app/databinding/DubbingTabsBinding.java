/*
 * Abstract base for a tabbed screen binding that holds a title listener and a sample-text model as
 * bindable fields, and exposes the included title binding and a text view. The constructor passes
 * the component, root and local field count to ViewDataBinding and keeps two of its view arguments
 * under new field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DubbingTabsBinding extends ViewDataBinding {

    @Bindable
    protected com.fensazo.dubtts.base.TitleListenter titleListener;
    @Bindable
    protected com.fensazo.dubtts.make.model.SampleTextModel model;

    @NonNull
    public final app.databinding.PublicTitleBinding titleBinding;
    @NonNull
    public final android.widget.TextView sureText;
    protected DubbingTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.PublicTitleBinding titleBar, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView contentText, androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBar;
        this.sureText = contentText;
    }
        /**
         * getSampleTextModel below returns the protected model field, which this class does not
         * assign, so it returns null until a subclass sets it.
         */
        public abstract void setSampleTextModel(@Nullable com.fensazo.dubtts.make.model.SampleTextModel SampleTextModel);

    @Nullable
    public com.fensazo.dubtts.make.model.SampleTextModel getSampleTextModel() {
        return model;
    }
}
