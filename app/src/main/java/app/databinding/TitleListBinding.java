/*
 * Abstract base for a layout with a list, an included title binding and an action text. It stores
 * those three and leaves two bindable variables, a title listener and a ProductModel, for
 * subclasses to set through the abstract setters.
 */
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

public abstract class TitleListBinding extends ViewDataBinding {


    // views
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final PublicTitleBinding mTitleBinding;

    @NonNull
    public final TextView mTvTitle;

    // variables
    @Bindable
    protected TitleListenter mTitleListenter;
    @Bindable
    protected ProductModel mModel;

    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , PublicTitleBinding titleList, TextView action_text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mTitleBinding = titleList;
        // The action_text parameter is stored as mTvTitle.
        mTvTitle = action_text;
    }

    /**
     * This class never writes mTitleListenter or mModel and has no getters for them; their values
     * come from subclass setters.
     */
    public abstract void setTitleListenter(@Nullable TitleListenter TitleListenter);

    public abstract void setModel(@Nullable ProductModel Model);

}
