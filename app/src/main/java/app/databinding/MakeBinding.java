/*
 * Holds the views of the make screen and three bindable variables for a concrete binding to fill
 * and use. A subclass passes its mapped views to the constructor by position, and the constructor
 * assigns each one to a public field under a different name. The subclass also implements the
 * three setters, which are the way the model, click listener and title listener reach it.
 */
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
    protected com.fensazo.dubtts.make.model.MakeModel mModel;
    @Bindable
    protected com.fensazo.dubtts.base.OnclickListenterMake mClickListener;
    @Bindable
    protected com.fensazo.dubtts.base.TitleListenter mListener;

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Every view field is final, so the constructor must assign each one exactly once. A new field
     * therefore needs a matching constructor parameter and assignment.
     */
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final android.widget.TextView tvTextSize;
    @NonNull
    public final com.fensazo.dubtts.view.GifImageView loadingGif;
    @NonNull
    public final com.fensazo.dubtts.view.GifImageView recordingGif;
    @NonNull
    public final android.widget.LinearLayout llLocalMusic;
    @NonNull
    public final android.widget.TextView tvBackgroundMusic;
    @NonNull
    public final android.widget.TextView tvPlay;
    @NonNull
    public final android.widget.TextView tvPlayState;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.LinearLayout llSpeed;
    @NonNull
    public final android.widget.TextView tvPause;
    @NonNull
    public final android.widget.SeekBar scroll;
    @NonNull
    public final app.databinding.TitleBarBinding title;
    @NonNull
    public final android.widget.TextView tvClean;
    @NonNull
    public final android.widget.LinearLayout llTextSample;
    @NonNull
    public final android.widget.RelativeLayout rlPlay;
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
        // Java requires the super call first. It forwards the local field count, which sets how
        // many observable slots the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are matched by argument position, not by name. topContainer becomes llLocalMusic,
        // middleContainer becomes llSpeed and bottomContainer becomes llTextSample. All three are
        // LinearLayouts, so passing them in the wrong order still compiles but binds the wrong
        // view.
        this.llLocalMusic = topContainer;
        this.llSpeed = middleContainer;
        this.llTextSample = bottomContainer;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.loadingGif = loadingGif;
        this.recordingGif = recordingGif;
        // Both areas are RelativeLayouts: playLayout is stored as rlRoot and saveLayout as rlPlay.
        // Swapping the two arguments would silently swap the fields.
        this.rlRoot = playLayout;
        this.rlPlay = saveLayout;
        this.scroll = progressBar;
        // toolbar is a nested binding for the included title bar, and it is exposed as title.
        this.title = toolbar;
        // The last seven arguments are all TextViews, so their order alone decides the mapping.
        // For example, titleText ends up in tvBackgroundMusic, statusText in tvSpeed and
        // actionText in tvTextSize.
        this.tvBackgroundMusic = titleText;
        this.tvPlay = timeText;
        this.tvPlayState = durationText;
        this.tvSpeed = statusText;
        this.tvPause = nameText;
        this.tvClean = countText;
        this.tvTextSize = actionText;
    }
    /**
     * Implementations of these three setters store the value and schedule a rebind.
     */
    public abstract void setModel(@Nullable com.fensazo.dubtts.make.model.MakeModel model);
    public abstract void setClickListener(@Nullable com.fensazo.dubtts.base.OnclickListenterMake clickListener);
    public abstract void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter listener);

}
