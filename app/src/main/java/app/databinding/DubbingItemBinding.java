/*
 * Abstract base that holds the speaker row's five views and its two bindable values; a subclass
 * supplies the setters and the binding pass. inflate passes the item_dubbing_list layout id to
 * data binding, which builds the binding class for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensazo.dubtts.make.bean.PlayerBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.wzpyzs.dub.R;

/**
 * Base binding of item_dubbing_list: one speaker with its picture, name, preview button and VIP mark.
 */
public abstract class DubbingItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RoundedImageView headImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Protected so subclass setters can store into them; the getters only read.
     */
    @Bindable
    protected AdapterDubbingListenter mListener;
    @Bindable
    protected PlayerBean mPlayerBean;

    /**
     * Takes views the subclass has already found; _localFieldCount is how many observable fields
     * the subclass tracks.
     */
    protected DubbingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , RoundedImageView headImage
        , TextView nameText
        , ImageView playImage
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.headImage = headImage;
        this.nameText = nameText;
        this.playImage = playImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setListener(@Nullable AdapterDubbingListenter Listener);

    public abstract void setPlayerBean(@Nullable PlayerBean PlayerBean);

    @Nullable
    public AdapterDubbingListenter getListener() {
        return mListener;
    }

    @Nullable
    public PlayerBean getPlayerBean() {
        return mPlayerBean;
    }

    @NonNull
    public static DubbingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default was set; it is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component, typed as Object.
     */
    @NonNull
    @Deprecated
    public static DubbingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a parent given, root only supplies layout params to the row.
        return ViewDataBinding.<DubbingItemBinding>inflateInternal(inflater, R.layout.item_dubbing_list, root, attachToRoot, component);
    }
}
