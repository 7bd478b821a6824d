package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackClipContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView;

/**
 * Abstract binding holding the video effect track's views in final fields. It declares no
 * variables.
 */
public abstract class VideoFxTrackBinding extends androidx.databinding.q_2 {

  public final FrameLayout frame;

  public final Space spacerStart;

  public final LinearLayout row;

  public final Space spacerEnd;

  public final RelativeLayout overlay;

  public final VideoFxTrackClipContainer clipContainer;

  public final TimeLineView timeLine;

  public final AudioBeatsView beatsView;

  public final View topDivider;

  public final View bottomDivider;

  public final VideoFxTrackRangeSlider rangeSlider;

  public final TrackDragIndicatorView dragIndicator;

  public final Space spacerTail;

  /**
   * spacerStart, spacerEnd and spacerTail are all Space, and topDivider and bottomDivider are both
   * View. A reordering among them compiles silently but swaps which view each field holds.
   */
  public VideoFxTrackBinding(
      Object _bindingComponent,
      View _root,
      FrameLayout frame,
      Space spacerStart,
      LinearLayout row,
      Space spacerEnd,
      RelativeLayout overlay,
      VideoFxTrackClipContainer clipContainer,
      TimeLineView timeLine,
      AudioBeatsView beatsView,
      View topDivider,
      View bottomDivider,
      VideoFxTrackRangeSlider rangeSlider,
      TrackDragIndicatorView dragIndicator,
      Space spacerTail
  ) {
    // The local field count is zero. The root is passed before the component.
    super(_root, 0, _bindingComponent);
    // Fields take the arguments unchanged, without null checks.
    this.frame = frame;
    this.spacerStart = spacerStart;
    this.row = row;
    this.spacerEnd = spacerEnd;
    this.overlay = overlay;
    this.clipContainer = clipContainer;
    this.timeLine = timeLine;
    this.beatsView = beatsView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.rangeSlider = rangeSlider;
    this.dragIndicator = dragIndicator;
    this.spacerTail = spacerTail;
  }
}
