/*
 * Holds typed references to the views of a detail layout and a bindable DetailModel for Android
 * data binding. A concrete subclass implements setDetailModel, and getDetailModel returns whatever
 * is held in the detailModel field. The constructor hands the root view and localFieldCount to
 * ViewDataBinding and keeps a subset of the passed views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.product.model.DetailModel;

public abstract class DetailBinding extends ViewDataBinding {
    /**
     * The toolbar is itself a binding (PublicTitleBinding), so its views are reached through this
     * nested object rather than directly.
     */
    @NonNull
    public final PublicTitleBinding toolbar;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView playIcon;

    @Bindable
    protected DetailModel detailModel;

    protected DetailBinding(@NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            Button previewBtn,
            CheckBox queueCheckbox,
            RoundedImageView coverImage,
            ImageView playIcon,
            ImageView coverImageUpper,
            ProgressBar previewProgress,
            SeekBar speedSeekBar,
            PublicTitleBinding toolbar,
            TextView descText,
            TextView previewText,
            TextView speedText1,
            TextView speedText2,
            TextView titleText,
            TextView subtitleText1,
            TextView subtitleText2) {
        // ViewDataBinding needs localFieldCount to size its tracking of observable fields used by
        // the layout's expressions.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Subclasses decide how the model is stored and which bound views it updates.
     */
    public abstract void setDetailModel(@Nullable DetailModel model);

    @Nullable
    public DetailModel getDetailModel() {
        return detailModel;
    }
}
