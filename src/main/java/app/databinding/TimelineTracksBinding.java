/*
 * Abstract binding for the editor timeline that holds the track containers, range sliders, drag
 * indicators, cover, spacer and divider views handed in by a subclass. The constructor first
 * stores each parameter under a field named after it, then stores every one of them again under
 * further names, so each view is reachable through two to five final fields. keyframeMarkView is
 * the only field not taken from a parameter: it is found under the root by id. No variables are
 * bound, and the base is told there are 0 observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxIndicateContainer;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.ClipTrimIndicatorView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.CoverImageView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.KeyframeMarkView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TextTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider;

/**
 * Every field is final, so each alias is fixed at construction; pointing a name at a different
 * view means changing the constructor, not reassigning the field.
 */
public abstract class TimelineTracksBinding extends androidx.databinding.ViewDataBinding {
  public final AudioBeatsView audioBeatsView;
  public final AudioTrackContainer audioTrackContainer;
  public final AudioTrackRangeSlider audioTrackRangeSlider;
  public final CaptionTrackContainer captionTrackContainer;
  public final ClipTrimIndicatorView clipTrimIndicator;
  public final CoverImageView coverImage;
  public final ImageView coverIcon;
  public final View dividerBottom;
  public final View dividerTop;
  public final FrameLayout frameBottom;
  public final FrameLayout frameMiddle;
  public final FrameLayout frameTop;
  public final FrameLayout frameTrack;
  public final FrameRangeSlider frameRangeSlider;
  public final Space spaceBottom;
  public final LinearLayout linearFirst;
  public final Space spaceLeft;
  public final LinearLayout linearSecond;
  public final TrackDragIndicatorView textDragIndicator;
  public final TextTrackRangeSlider textTrackRangeSlider;
  public final TimeLineView timeLineView;
  public final LinearLayout linearThird;
  public final TrackDragIndicatorView pipDragIndicator;
  public final PipTrackContainer pipTrackContainer;
  // The track whose selection the popup follows: captions in text mode (main), pip in pip mode (side).
  public final CaptionTrackContainer mainTrackView;
  public final PipTrackContainer sideTrackView;
  public final PipTrackRangeSlider pipTrackRangeSlider;
  public final RelativeLayout relativeTrack;
  public final Space spaceRight;
  public final TextView timeText;
  public final TrackDragIndicatorView trackDragIndicatorView;
  public final VideoFxIndicateContainer videoFxIndicateContainer;

  // The same views under their layout ids (and the names the track code uses for them).
  public final LinearLayout llFrames;
  public final LinearLayout frameContainer;
  public final LinearLayout videoTrackBackground;
  public final LinearLayout llClipIndicator;
  public final LinearLayout videoTrackOverlay;
  public final LinearLayout llFrameRangeSlider;
  public final LinearLayout videoTrackForeground;
  public final TextTrackRangeSlider textRangeSlider;
  public final TextTrackRangeSlider captionTrackRangeSlider;
  public final PipTrackRangeSlider pipRangeSlider;
  public final AudioTrackRangeSlider audioRangeSlider;
  public final AudioTrackContainer llAudioContainer;
  public final CaptionTrackContainer rlText;
  public final CaptionTrackContainer llCaptionContainer;
  public final PipTrackContainer rlPip;
  public final PipTrackContainer llPipContainer;
  public final VideoFxIndicateContainer rlVideoFx;
  /** rlVideoFx under the name the effect panel's event collector reads. */
  public final VideoFxIndicateContainer rlVfx;
  public final Space leftPlaceholder;
  public final Space rightPlaceholder;
  public final Space textTrackSpace;
  public final FrameLayout flTimeLine;
  public final FrameLayout flEmptyVideoClip;
  public final FrameLayout emptyVideoClipFrame;
  public final FrameLayout flCover;
  public final CoverImageView ivCover;
  public final CoverImageView coverView;
  public final ImageView ivMuteTrack;
  public final FrameLayout lfTransition;
  public final FrameLayout llTransitions;
  public final FrameLayout transitionContainer;
  public final TrackDragIndicatorView audioTrackIndicatorView;
  public final TrackDragIndicatorView textTrackIndicatorView;
  public final TrackDragIndicatorView stickerTrackIndicatorView;
  public final ClipTrimIndicatorView clipIndicator;
  public final FrameRangeSlider clipSelector;
  public final AudioBeatsView vBeats;
  public final View vMask;
  public final View trackMaskView;
  public final View trackDividerView;
  public final TextView tvEmptyVideoClip;
  public final TextView tvAddClip;
  public final TextView emptyVideoClipContent;
  public final RelativeLayout timelineContainer;
  public final View startActionView;
  public final TimeLineView timelineView;
  public final LinearLayout videoFrameContainer;
  public final FrameLayout endActionView;
  public final KeyframeMarkView keyframeMarkView;
  /** The cover image, the action that opens the cover dialog. */
  public final View actionView;
  /**
   * Parameter order differs from field order, and subclasses pass views by position. Reordering
   * parameters of the same type, such as frameTop, frameMiddle and frameBottom (all FrameLayout),
   * would swap views without any compile error.
   */
  public TimelineTracksBinding(Object _bindingComponent, View _root,
      AudioTrackRangeSlider audioTrackRangeSlider, TrackDragIndicatorView trackDragIndicatorView,
      ClipTrimIndicatorView clipTrimIndicator, FrameLayout frameTop, FrameLayout frameMiddle,
      FrameLayout frameBottom, FrameRangeSlider frameRangeSlider, CoverImageView coverImage,
      ImageView coverIcon, Space spaceBottom, FrameLayout frameTrack,
      AudioTrackContainer audioTrackContainer, LinearLayout linearFirst, LinearLayout linearSecond,
      LinearLayout linearThird, PipTrackRangeSlider pipTrackRangeSlider, Space spaceLeft,
      RelativeLayout relativeTrack, PipTrackContainer pipTrackContainer,
      CaptionTrackContainer captionTrackContainer, VideoFxIndicateContainer videoFxIndicateContainer,
      TrackDragIndicatorView pipDragIndicator, TextTrackRangeSlider textTrackRangeSlider,
      TrackDragIndicatorView textDragIndicator, Space spaceRight, TimeLineView timeLineView,
      TextView timeText, AudioBeatsView audioBeatsView, View dividerTop, View dividerBottom) {
    // With a count of 0, the base tracks no observable objects for this binding.
    super(_root, 0, _bindingComponent);
    this.audioBeatsView = audioBeatsView;
    this.audioTrackContainer = audioTrackContainer;
    this.audioTrackRangeSlider = audioTrackRangeSlider;
    this.captionTrackContainer = captionTrackContainer;
    this.clipTrimIndicator = clipTrimIndicator;
    this.coverImage = coverImage;
    this.coverIcon = coverIcon;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.frameBottom = frameBottom;
    this.frameMiddle = frameMiddle;
    this.frameTop = frameTop;
    this.frameTrack = frameTrack;
    this.frameRangeSlider = frameRangeSlider;
    this.spaceBottom = spaceBottom;
    this.linearFirst = linearFirst;
    this.spaceLeft = spaceLeft;
    this.linearSecond = linearSecond;
    this.textDragIndicator = textDragIndicator;
    this.textTrackRangeSlider = textTrackRangeSlider;
    this.timeLineView = timeLineView;
    this.linearThird = linearThird;
    this.pipDragIndicator = pipDragIndicator;
    this.pipTrackContainer = pipTrackContainer;
    // mainTrackView and sideTrackView are the caption and pip containers themselves, so anything
    // done through either name also shows through the original field.
    this.mainTrackView = captionTrackContainer;
    this.sideTrackView = pipTrackContainer;
    this.pipTrackRangeSlider = pipTrackRangeSlider;
    this.relativeTrack = relativeTrack;
    this.spaceRight = spaceRight;
    this.timeText = timeText;
    this.trackDragIndicatorView = trackDragIndicatorView;
    this.videoFxIndicateContainer = videoFxIndicateContainer;
    // linearThird is stored under five names in all, including videoFrameContainer below, while
    // linearFirst and linearSecond are stored under three each.
    this.llFrames = linearThird;
    this.frameContainer = linearThird;
    this.videoTrackBackground = linearThird;
    this.llClipIndicator = linearFirst;
    this.videoTrackOverlay = linearFirst;
    this.llFrameRangeSlider = linearSecond;
    this.videoTrackForeground = linearSecond;
    // The text slider appears under three names and the caption container under four, counting
    // mainTrackView, so callers using different names still act on one view.
    this.textRangeSlider = textTrackRangeSlider;
    this.captionTrackRangeSlider = textTrackRangeSlider;
    this.pipRangeSlider = pipTrackRangeSlider;
    this.audioRangeSlider = audioTrackRangeSlider;
    // The audio container gains one more name here, and the pip and video-effect containers gain
    // two each.
    this.llAudioContainer = audioTrackContainer;
    this.rlText = captionTrackContainer;
    this.llCaptionContainer = captionTrackContainer;
    this.rlPip = pipTrackContainer;
    this.llPipContainer = pipTrackContainer;
    this.rlVideoFx = videoFxIndicateContainer;
    this.rlVfx = videoFxIndicateContainer;
    // leftPlaceholder gets spaceBottom, rightPlaceholder gets spaceLeft and textTrackSpace gets
    // spaceRight, so check these pairs before changing any Space in the layout.
    this.leftPlaceholder = spaceBottom;
    this.rightPlaceholder = spaceLeft;
    this.textTrackSpace = spaceRight;
    // frameMiddle becomes flEmptyVideoClip, emptyVideoClipFrame and later endActionView, so hiding
    // it through any one name hides it for all four.
    this.flTimeLine = frameBottom;
    this.flEmptyVideoClip = frameMiddle;
    this.emptyVideoClipFrame = frameMiddle;
    this.flCover = frameTop;
    this.ivCover = coverImage;
    // coverImage also backs ivCover, actionView and coverView. A click listener set through one of
    // these names replaces a listener set through another, since a View keeps a single click
    // listener.
    this.actionView = coverImage;
    this.coverView = coverImage;
    this.ivMuteTrack = coverIcon;
    this.lfTransition = frameTrack;
    // findViewById searches the root and its descendants and returns the first match, or null when
    // the root holds no view with that id.
    this.keyframeMarkView = _root.findViewById(com.vidma.editor.R.id.keyframeMarkView);
    // frameTrack serves as the transition container under three names: lfTransition, llTransitions
    // and transitionContainer.
    this.llTransitions = frameTrack;
    this.transitionContainer = frameTrack;
    // Each drag indicator is renamed per track: trackDragIndicatorView for audio,
    // textDragIndicator for text and pipDragIndicator for stickers.
    this.audioTrackIndicatorView = trackDragIndicatorView;
    this.textTrackIndicatorView = textDragIndicator;
    this.stickerTrackIndicatorView = pipDragIndicator;
    // clipIndicator and clipSelector are the trim indicator and the frame range slider under their
    // alternate names.
    this.clipIndicator = clipTrimIndicator;
    this.clipSelector = frameRangeSlider;
    this.vBeats = audioBeatsView;
    // dividerBottom serves as both mask names and also as startActionView, while dividerTop is
    // renamed only as trackDividerView.
    this.vMask = dividerBottom;
    this.trackMaskView = dividerBottom;
    this.trackDividerView = dividerTop;
    // timeText backs all three empty-clip text names, so setting text through any of them changes
    // the one TextView.
    this.tvEmptyVideoClip = timeText;
    this.tvAddClip = timeText;
    this.emptyVideoClipContent = timeText;
    this.timelineContainer = relativeTrack;
    this.startActionView = dividerBottom;
    // timelineView differs from timeLineView only in letter case, and both hold the same
    // TimeLineView.
    this.timelineView = timeLineView;
    this.videoFrameContainer = linearThird;
    this.endActionView = frameMiddle;
  }
}
