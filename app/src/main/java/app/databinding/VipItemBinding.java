/*
 * Binds a VIP list item: a root layout and four text views, plus two bindable properties, an
 * AdapterDubbingListenter and a Gds item. Adapters create it through the three-argument inflate,
 * which forwards the default binding component to the deprecated overload. That overload inflates
 * item_vip via inflateInternal. setListener and setGds are left to the subclass, while getGds
 * reads back the stored Gds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.wzpyzs.dub.R;

public abstract class VipItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView tagText;

    /**
     * Both bindable fields stay null until their setters run, so expressions in item_vip must
     * tolerate null.
     */
    @Bindable
    protected AdapterDubbingListenter listener;
    @Bindable
    protected Gds gds;

    protected VipItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, RelativeLayout rootLayout, TextView nameText, TextView priceText, TextView periodText, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.periodText = periodText;
        this.tagText = tagText;
    }

    public abstract void setListener(@Nullable AdapterDubbingListenter listener);

    public abstract void setGds(@Nullable Gds gds);

    /**
     * Returns null if setGds has not been called or was given null.
     */
    @Nullable
    public Gds getGds() {
        return gds;
    }

    @NonNull
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the returned binding's root is not yet added to root, which is
        // what list adapters expect.
        return inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
    }
}
