package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;

/**
 * Base binding of public_title: the back button, the title text and the right-hand action text, and the
 * title listener that the two buttons call.
 */
public abstract class PublicTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected TitleListenter mListener;

    protected PublicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView rightText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable TitleListenter listener);
}
