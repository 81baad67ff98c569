/*
 * Binds a product screen made of an included title bar, a product RecyclerView and a TextView
 * shown when the list is empty. It observes the product list LiveData taken from the model; the
 * list is shown when it has items, and the text when it is empty. Dirty bits record the cause: 1
 * list changed, 2 title binding changed, 4 new model, 8 new title listener, 16 full invalidation.
 * Setters mark a bit and request a rebind, and executeBindings takes and clears the bits under the
 * lock, then recomputes only what they touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.wzpyzs.dub.BR;
import com.wzpyzs.dub.R;

import java.util.ArrayList;

public class ProductFragmentBinding extends TitleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The LinearLayout in slot 1 includes the title layout, whose binding goes to slot 4. With
        // no id-only views, the RecyclerView and TextView in slots 2 and 3 are found through their
        // binding tags.
        sIncludes.setIncludes(1, new String[]{"public_title"}, new int[]{4}, new int[]{R.layout.public_title});
        sViewsWithIds = null;
    }

    public ProductFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ProductFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 2: field 0 is the product list LiveData and field 1 the title
        // binding, matching the dispatch in onFieldChange.
        super(dataBindingComponent, view, 2, (RecyclerView) bindings[2], (PublicTitleBinding) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mRecyclerView.setTag(null);
        setContainedBinding(this.mTitleBinding);
        this.mTvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeTitle(PublicTitleBinding publicTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks bit 2 so that hasPendingBindings reports work and the next rebind flushes the
            // title binding.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProductList(MutableLiveData<ArrayList<ProductBean>> productList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is inside mask 21, so the next executeBindings re-reads the list size.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int emptyVisibility;
        int listVisibility;
        long dirtyFlags;
        int size;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductModel productModel = this.mModel;
        TitleListenter titleListenter = this.mTitleListenter;
        // Mask 21 is 1 + 4 + 16, so a list change, a new model or a full invalidation forces the
        // list to be re-read. For example, setModel alone gives flags 4, and 4 & 21 = 4.
        long listDirtyFlags = dirtyFlags & 21;
        if (listDirtyFlags != 0) {
            MutableLiveData<ArrayList<ProductBean>> productList = productModel != null ? productModel.getLisdata() : null;
            // Observes the list as local field 0, so its later changes call onChangeProductList;
            // passing null drops the previous observation. LiveData is only watched once a
            // lifecycle owner has been set.
            updateLiveDataRegistration(0, productList);
            ArrayList<ProductBean> value = productList != null ? productList.getValue() : null;
            // A null model, list or value counts as zero items, which shows the empty text.
            if (value != null) {
                size = value.size();
            } else {
                size = 0;
            }
            boolean hasItems = size > 0;
            dirtyFlags = listDirtyFlags != 0 ? hasItems ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128 : dirtyFlags;
            // For example, 3 items show the RecyclerView and hide the TextView, and 0 items give the
            // reverse.
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            emptyVisibility = hasItems ? View.GONE : View.VISIBLE;
        } else {
            emptyVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
        }
        // Mask 24 is 8 + 16, so the title listener is only passed again when it changed or
        // everything was invalidated.
        long listenerDirtyFlags = dirtyFlags & 24;
        if ((dirtyFlags & 21) != 0) {
            this.mRecyclerView.setVisibility(listVisibility);
            this.mTvTitle.setVisibility(emptyVisibility);
        }
        if (listenerDirtyFlags != 0) {
            this.mTitleBinding.setListener(titleListenter);
        }
        // The included binding runs its own pending work last, so it sees the listener set above.
        ViewDataBinding.executeBindingsOn(this.mTitleBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: 0 is the product LiveData, 1 the title binding, and
        // anything else reports no change.
        if (localFieldId == 0) {
            return onChangeProductList((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeTitle((PublicTitleBinding) object, fieldId);
    }

    @Override // app.databinding.TitleListBinding
    public void setTitleListenter(@Nullable TitleListenter titleListenter) {
        this.mTitleListenter = titleListenter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.listener_title);
        super.requestRebind();
    }

    public void setModel(@Nullable ProductModel productModel) {
        // Bit 4 is part of mask 21, so a new model makes the next rebind register its list and
        // recompute visibility.
        this.mModel = productModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mTitleBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both masks, so a full invalidation recomputes visibility and passes the
            // listener again.
            this.mDirtyFlags = 16L;
        }
        this.mTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the model and listener_title ids are accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((ProductModel) variable);
            return true;
        } else if (BR.listener_title != variableId) {
            return false;
        } else {
            setTitleListenter((TitleListenter) variable);
            return true;
        }
    }
}
