/*
 * Gives a text sample row typed access to its icon, its container and three text views. It also
 * holds two bound values, the row listener and the SampleTextBean. The constructor keeps each view
 * the runtime found in a final field; the implementing subclass supplies the two setters and the
 * binding code that reads the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.fensazo.dubtts.make.bean.SampleTextBean;
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter;

/**
 * Base binding of item_text_example_list: one text sample, folded or unfolded, and its pick button.
 */
public abstract class TextExampleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    @Bindable
    protected AdapterSampleTextListenter mListener;
    @Bindable
    protected SampleTextBean mSampleTextBean;

    /**
     * Three TextViews arrive in a row, so swapping titleText, contentText or timeText would
     * compile but bind the wrong view.
     */
    protected TextExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout container
        , TextView titleText
        , TextView contentText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    public abstract void setListener(@Nullable AdapterSampleTextListenter Listener);

    public abstract void setSampleTextBean(@Nullable SampleTextBean SampleTextBean);
}
