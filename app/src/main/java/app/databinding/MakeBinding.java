package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the make screen: text input, icon, loading and recording GIFs, play and save areas, a
 * seek bar, an included title bar, and three bindable variables.
 */
public abstract class MakeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.fensazo.dubtts.make.model.MakeModel model;
    @Bindable
    protected com.fensazo.dubtts.base.OnclickListenterMake clickListener;
    @Bindable
    protected com.fensazo.dubtts.base.TitleListenter listener;

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final com.fensazo.dubtts.view.GifImageView loadingGif;
    @NonNull
    public final com.fensazo.dubtts.view.GifImageView recordingGif;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.RelativeLayout playLayout;
    @NonNull
    public final android.widget.LinearLayout middleContainer;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.SeekBar progressBar;
    @NonNull
    public final app.databinding.TitleBarBinding toolbar;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    @NonNull
    public final android.widget.RelativeLayout saveLayout;
    /**
     * The parameter order differs from the field order, so implementations must pass views in
     * exactly this sequence. iconLayout and mainLayout are taken but not stored.
     */
    protected MakeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topContainer
        , android.widget.LinearLayout middleContainer
        , android.widget.LinearLayout bottomContainer
        , android.widget.EditText inputText
        , android.widget.ImageView iconImage
        , com.fensazo.dubtts.view.GifImageView loadingGif
        , com.fensazo.dubtts.view.GifImageView recordingGif
        , android.widget.LinearLayout iconLayout
        , android.widget.LinearLayout mainLayout
        , android.widget.RelativeLayout playLayout
        , android.widget.RelativeLayout saveLayout
        , android.widget.SeekBar progressBar
        , app.databinding.TitleBarBinding toolbar
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView durationText
        , android.widget.TextView statusText
        , android.widget.TextView nameText
        , android.widget.TextView countText
        , android.widget.TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.loadingGif = loadingGif;
        this.recordingGif = recordingGif;
        this.playLayout = playLayout;
        this.saveLayout = saveLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.countText = countText;
        this.actionText = actionText;
    }
    /**
     * Implementations of these three setters store the value and schedule a rebind.
     */
    public abstract void setModel(@Nullable com.fensazo.dubtts.make.model.MakeModel model);
    public abstract void setClickListener(@Nullable com.fensazo.dubtts.base.OnclickListenterMake clickListener);
    public abstract void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter listener);

}
