/*
 * Abstract binding that exposes ten views of a playback controls layout as final fields: two
 * SeekBars, two TextViews, five ImageViews and a ConstraintLayout. Each field is copied from the
 * subclass's constructor argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlayerControlsBinding extends androidx.databinding.ViewDataBinding {

  public final SeekBar volumeSeekBar;
  public final SeekBar progressSeekBar;
  public final TextView timeText;
  public final ImageView playImage;
  public final ImageView pauseImage;
  public final ImageView nextImage;
  public final ImageView prevImage;
  public final ImageView muteImage;
  public final ConstraintLayout controlsLayout;
  public final TextView totalTimeText;

  /**
   * The SeekBars come first and totalTimeText comes last. Several arguments share a type, so a
   * call with them out of order still compiles but puts the wrong view in a field.
   */
  public PlayerControlsBinding(Object bindingComponent, View view, SeekBar volumeSeekBar, SeekBar progressSeekBar,
      TextView timeText, ImageView playImage, ImageView pauseImage, ImageView nextImage, ImageView prevImage,
      ImageView muteImage, ConstraintLayout controlsLayout, TextView totalTimeText) {
    super(view, 0, bindingComponent);
    this.volumeSeekBar = volumeSeekBar;
    this.progressSeekBar = progressSeekBar;
    this.timeText = timeText;
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.nextImage = nextImage;
    this.prevImage = prevImage;
    this.muteImage = muteImage;
    this.controlsLayout = controlsLayout;
    this.totalTimeText = totalTimeText;
  }
}
