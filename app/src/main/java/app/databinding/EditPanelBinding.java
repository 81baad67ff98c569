/*
 * Abstract data-binding base for an edit panel. The panel has a submit button, cover and playback
 * images, three seek bars, several text views and an included title binding. A subclass
 * constructor passes in the views it has found, and this constructor stores them in public final
 * fields. Two bindable variables, titleListener and editModel, stay protected so that only
 * subclasses read or write them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.EditModel;

/**
 * Abstract base for the edit panel layout. The concrete binding applies titleListener and
 * editModel to the views.
 */
public abstract class EditPanelBinding extends ViewDataBinding {

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SeekBar pitchSeekBar;

  /**
   * Nested binding for the included title layout, so callers reach its views through it rather
   * than through this class.
   */
  @NonNull
  public final PublicTitleBinding includedTitle;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * No setter is declared here, so a subclass must assign this field.
   */
  @Bindable
  protected TitleListenter titleListener;

  /**
   * Written only through the abstract setEditModel, so the subclass decides when the views
   * refresh.
   */
  @Bindable
  protected EditModel editModel;

  /**
   * Parameter order must match the casts in the concrete constructor. layout_content is accepted
   * but not stored.
   */
  protected EditPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button_submit, ImageView coverImage, ImageView playImage, ImageView pauseImage,
      ImageView shareImage, LinearLayout layout_content, SeekBar volumeSeekBar,
      SeekBar speedSeekBar, SeekBar pitchSeekBar, PublicTitleBinding includedTitle,
      TextView textview_duration, TextView textview_title, TextView authorText, TextView timeText,
      TextView textViewName) {
    // The superclass receives _localFieldCount, the number of observed local fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Layout-id parameter names map to renamed fields here, such as button_submit to submitButton
    // and textViewName to nameText.
    this.submitButton = button_submit;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.shareImage = shareImage;
    this.volumeSeekBar = volumeSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.pitchSeekBar = pitchSeekBar;
    this.includedTitle = includedTitle;
    this.durationText = textview_duration;
    this.titleText = textview_title;
    this.authorText = authorText;
    this.timeText = timeText;
    this.nameText = textViewName;
  }

  /**
   * Abstract; the concrete binding stores the model and updates the views from it.
   */
  public abstract void setEditModel(@Nullable EditModel editModel);
}
