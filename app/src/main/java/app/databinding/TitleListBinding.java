package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.product.model.ProductModel;

/**
 * Base binding exposing a RecyclerView, the nested title list binding and an action text view,
 * plus listener and model variables.
 */
public abstract class TitleListBinding extends ViewDataBinding {


    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleListBinding2 titleList;

    @NonNull
    public final TextView actionText;

    // variables
    @Bindable
    protected TitleListenter mTitleListenter;
    @Bindable
    protected ProductModel mModel;

    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TitleListBinding2 titleList, TextView action_text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleList = titleList;
        // The action_text parameter is stored as actionText.
        actionText = action_text;
    }

    /**
     * Takes a nullable listener. Each subclass defines how it is bound.
     */
    public abstract void setTitleListenter(@Nullable TitleListenter TitleListenter);

}
