/*
 * Abstract base binding that holds a bindable title listener for subclasses and passes its setup
 * arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class TitleBaseBinding extends ViewDataBinding {
    /**
     * Null until subclass code assigns it.
     */
    @Bindable
    protected TitleListenter titleListener;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
