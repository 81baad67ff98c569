/*
 * Gives a local music list row typed access to its eight views and holds two bound values, the row
 * listener and the MusicBean. The data binding runtime finds the views and hands them to the
 * constructor, which keeps each one in a final field. An implementing subclass supplies the two
 * setters and the binding code that reads the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.fensazo.dubtts.make.bean.MusicBean;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;

/**
 * Base binding of item_localmusic_list: one local music row and its play control.
 */
public abstract class LocalMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout llPlay;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView artistText;
    @NonNull
    public final TextView sizeText;

    /**
     * Protected so the implementing subclass can read it when it binds; it starts null, the Java
     * default for a field.
     */
    @Bindable
    protected AdapterDubbingListenter mListener;
    @Bindable
    protected MusicBean mMusicBean;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it;
     * the eight views are stored one to one in the order they arrive.
     */
    protected LocalMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout llPlay
        , LinearLayout container
        , ProgressBar progressBar
        , TextView titleText
        , TextView durationText
        , TextView artistText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.llPlay = llPlay;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.durationText = durationText;
        this.artistText = artistText;
        this.sizeText = sizeText;
    }

    public abstract void setListener(@Nullable AdapterDubbingListenter Listener);

    public abstract void setMusicBean(@Nullable MusicBean MusicBean);
}
