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
public abstract class VideoFxTrackBinding extends androidx.databinding.ViewDataBinding {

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
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space leftPlaceholder;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.LinearLayout llFrames;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space rightPlaceholder;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final VideoFxTrackClipContainer rlVfx;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView timeLineView;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView vBeats;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vCutMask;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackRangeSlider vfxRangeSlider;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView vfxTrackIndicatorView;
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
        this.leftPlaceholder = _root.findViewById(com.vidma.editor.R.id.leftPlaceholder);
        this.llFrames = _root.findViewById(com.vidma.editor.R.id.llFrames);
        this.rightPlaceholder = _root.findViewById(com.vidma.editor.R.id.rightPlaceholder);
        this.rlVfx = _root.findViewById(com.vidma.editor.R.id.rlVfx);
        this.timeLineView = _root.findViewById(com.vidma.editor.R.id.timeLine);
        this.vBeats = _root.findViewById(com.vidma.editor.R.id.vBeats);
        this.vCutMask = _root.findViewById(com.vidma.editor.R.id.vCutMask);
        this.vfxRangeSlider = _root.findViewById(com.vidma.editor.R.id.vfxRangeSlider);
        this.vfxTrackIndicatorView = _root.findViewById(com.vidma.editor.R.id.vfxTrackIndicatorView);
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
