/*
 * Abstract binding for a video player layout that stores eleven views from a subclass and exposes
 * seven of them again through getters named after layout ids. The static inflate builds the
 * concrete VideoPreviewBinding2 from an inflated layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class VideoPlayerBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Fixed at 0 by the static initializer.
   */
  public static final int variantId;

  public final ImageView coverImage;
  public final ImageView thumbImage;
  public final TextView timeText;
  public final ProgressBar loadingBar;
  public final ImageView closeImage;
  public final ImageView muteImage;
  public final TextView durationText;
  public final FrameLayout surfaceContainer;
  public final LinearLayout controlsLayout;
  public final SeekBar progressBar;
  public final SurfaceView surfaceView;

  static {
    variantId = 0;
  }

  public VideoPlayerBinding2(Object bindingComponent, View view, ImageView coverImage, ImageView thumbImage,
      TextView timeText, ProgressBar loadingBar, ImageView closeImage, ImageView muteImage, TextView durationText,
      FrameLayout surfaceContainer, LinearLayout controlsLayout, SeekBar progressBar, SurfaceView surfaceView) {
    super(view, 0, bindingComponent);
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.timeText = timeText;
    this.loadingBar = loadingBar;
    this.closeImage = closeImage;
    this.muteImage = muteImage;
    this.durationText = durationText;
    this.surfaceContainer = surfaceContainer;
    this.controlsLayout = controlsLayout;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
  }

  /** Inflates the preview screen's layout (item_audio_cateory_title, bound by VideoPreviewBinding2). */
  public static VideoPlayerBinding2 inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // the caller must attach it. The layout_ attributes on the layout's root are not resolved
    // against a parent.
    return new VideoPreviewBinding2(inflater.inflate(com.vidma.editor.R.layout.item_audio_cateory_title, null, false));
  }

  // The views under their layout ids, as MediaPreviewActivity names them.

  /** icon_video_play. */
  public ImageView getIconVideoPlay() {
    // Each getter returns a field whose name differs from the getter's: coverImage here, then
    // loadingBar, muteImage, surfaceContainer, controlsLayout, thumbImage and closeImage below.
    // Changing which view a field holds also changes what these getters hand out.
    return coverImage;
  }

  /** pbVideo. */
  public ProgressBar getPbVideo() {
    return loadingBar;
  }

  /** previewImageIv. */
  public ImageView getPreviewImageIv() {
    return muteImage;
  }

  /** video_click_fl. */
  public FrameLayout getVideoClickFl() {
    return surfaceContainer;
  }

  /** video_control_container. */
  public LinearLayout getVideoControlContainer() {
    return controlsLayout;
  }

  /** ivOk. */
  public ImageView getIvOk() {
    return thumbImage;
  }

  /** playExitIv. */
  public ImageView getPlayExitIv() {
    return closeImage;
  }
}
