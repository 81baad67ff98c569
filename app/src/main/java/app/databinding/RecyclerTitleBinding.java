/*
 * Abstract base for a layout that combines an included title binding with two RecyclerViews and
 * holds a bindable title listener for subclasses to use. Each view constructor argument is kept in
 * a public final field of the same name; no setter for the listener is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.fensazo.dubtts.base.TitleListenter titleListener;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.PublicTitleBinding titleBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecyclerView;
    protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView listRecyclerView

        , app.databinding.PublicTitleBinding titleBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
        this.listRecyclerView = listRecyclerView;
    }
}
