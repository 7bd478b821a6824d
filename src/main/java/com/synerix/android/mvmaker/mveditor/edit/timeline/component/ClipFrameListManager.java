/*
 * Builds the clip views in llFrames and keeps clipList in the same order as those views. It also
 * adds one transition button per clip to frameTrack, initially GONE, which ClipFrameLayoutListener
 * later shows and places. insertClip creates a view through createClipFrame, and bindClipInfo
 * fills in its duration, badges, speed label and keyframe markers. updateSelectedKeyframe and
 * refreshKeyframeIcons restyle the markers of the clip the frame range slider is attached to.
 * applyTrim turns the thumbnail strip's offset into media time while trimming, seeks the current
 * project and, for end trims, moves the trim indicator through updateIndicator.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.SpeedInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.timeline.ClipTrimIndicatorView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider;
import com.meicam.sdk.NvsClip;
import com.vidma.editor.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.TimelineBinding4;
import app.databinding.TimelineTracksBinding;
import lazyinit.LazyFactory;
import lazy.LazyValue;
import textutil.KeyboardUtils;
import timeutil.TimeFormatter;

public final class ClipFrameListManager {
    /**
     * This may be null, and every caller shown checks for that before calling it.
     */
    public EngineHolder frameSelectionController;
    public boolean keyframeSelected;
    public final TrackView trackView;
    /**
     * This list must stay index-aligned with the children of llFrames. insertClip relies on this
     * when it compares against the child count but inserts into this list.
     */
    public final ArrayList<MediaFrame> clipList;
    public final TimelineTracksBinding childrenBinding;
    /**
     * These four are built by LazyFactory.create from initializer objects and are read through
     * getValue. keyframeWidth is cast to Number and used as an int pixel width.
     */
    public final LazyValue clipWidth;
    public final LazyValue editState;
    public final LazyValue durationView;
    public final LazyValue keyframeWidth;

    public ClipFrameListManager(TrackView trackView, ArrayList<MediaFrame> clipList) {
        this.trackView = trackView;
        this.clipList = clipList;
        this.childrenBinding = trackView.getChildrenBinding();
        this.clipWidth = LazyFactory.create(new ClipWidthInitializer(this));
        this.editState = LazyFactory.create(new EditViewModelProvider(this));
        this.durationView = LazyFactory.create(DurationViewInitializer.INSTANCE);
        this.keyframeWidth = LazyFactory.create(new KeyframeWidthProvider(this));
    }

    public final View createClipFrame(MediaFrame mediaFrame, RankVideoClipView rankVideoClipView, boolean keepTag) {
        View trackView = this.trackView;
        LayoutInflater from = LayoutInflater.from(trackView.getContext());
        // The view is inflated without attaching it to llFrames, so the caller decides where it
        // goes; insertClip does this.
        TimelineBinding4 binding = DataBindingUtil.inflate(from, R.layout.layout_clip_frame_list, this.childrenBinding.llFrames, false);
        MultiThumbnailSequenceView frameListView = binding.frameListView;
        frameListView.setOnClickListener(new ClickDispatcher(8, this, binding));
        frameListView.rankVideoClipView = rankVideoClipView;
        // insertClip always passes true here, so its views get the MediaFrame through setData.
        if (keepTag) {
            frameListView.setData(mediaFrame);
        }
        // The listener re-runs on every layout pass of clList, keeping the button below in step
        // with the clip's size and position.
        binding.clList.getViewTreeObserver().addOnGlobalLayoutListener(new ClipFrameLayoutListener(this, binding, mediaFrame));
        TransitionInfo ti = mediaFrame.mediaInfo.getTransitionInfo();
        int background = (ti == null || ti.isNoTransition()) ? R.drawable.edit_video_transition_add : R.drawable.edit_video_transition;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(trackView.getContext());
        imageView.setImageResource(background);
        // ClipFrameLayoutListener and updateKeyframes' sibling code look the button up again by
        // this id, so it must equal mediaFrame.hashCode().
        imageView.setId(mediaFrame.hashCode());
        imageView.setTag(mediaFrame);
        // The button stays hidden until the first layout pass of clList decides its visibility.
        imageView.setVisibility(View.GONE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setOnClickListener(new ClickDispatcher(9, this, mediaFrame));
        this.childrenBinding.frameTrack.addView(imageView, layoutParams);
        bindClipInfo(binding, mediaFrame.mediaInfo);
        return binding.getRoot();
    }

    public final EditViewModel getEditState() {
        return (EditViewModel) this.editState.getValue();
    }

    /**
     * Sums over the children of llFrames the start and end margins, start and end padding and
     * layoutParams.width. It uses that set width, not the measured one. For example, a 300 px
     * child with 4 px margins and no padding adds 308.
     */
    public final int getTotalWidth() {
        ViewGroup llFrames = this.childrenBinding.llFrames;
        int count = llFrames.getChildCount();
        int totalWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = llFrames.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            int margin = layoutParams instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams) : 0;
            ViewGroup.LayoutParams layoutParams2 = child.getLayoutParams();
            totalWidth += margin + (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? androidx.core.view.MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) layoutParams2) : 0) + child.getPaddingStart() + child.getPaddingEnd() + child.getLayoutParams().width;
        }
        return totalWidth;
    }

    public final void refreshKeyframeIcons() {
        FrameRangeSlider frameRangeSlider = this.childrenBinding.frameRangeSlider;
        // The view at the attached position is used whether or not the slider is attached.
        // getChildAt returns null for an index out of range, and then the method stops.
        int position = frameRangeSlider.getAttachedPosition();
        View selected = this.childrenBinding.llFrames.getChildAt(position);
        if (selected == null) {
            return;
        }
        // getBinding gives null for a view that was not inflated through data binding, and then
        // the method stops.
        TimelineBinding4 binding = DataBindingUtil.getBinding(selected);
        if (binding == null) {
            return;
        }
        FrameLayout flKeyframe = binding.flKeyframe;
        // Every view the loop visits is made non-clickable, and those that are ImageViews get the
        // unselected keyframe icon.
        for (Iterator iterator = com.bumptech.glide.d_2.o(flKeyframe).iterator(); iterator.hasNext();) {
            View childView = (View) iterator.next();
            ImageView imageView = childView instanceof ImageView ? (ImageView) childView : null;
            if (imageView != null) {
                MediaEditUtils.setKeyframeImageRes(imageView, R.drawable.timeline_keyframe);
            }
            childView.setClickable(false);
        }
    }

    /**
     * i must not be negative, or the list insert throws IndexOutOfBoundsException. With 3
     * children, i = 1 inserts at 1, while i = 5 appends at the end of both the list and llFrames.
     */
    public final View insertClip(int i, MediaInfo mediaInfo, RankVideoClipView rankVideoClipView) {
        MediaFrame mediaFrame = new MediaFrame(mediaInfo);
        View clip = createClipFrame(mediaFrame, rankVideoClipView, true);
        if (i < this.childrenBinding.llFrames.getChildCount()) {
            this.clipList.add(i, mediaFrame);
            this.childrenBinding.llFrames.addView(clip, i);
        } else {
            this.clipList.add(mediaFrame);
            this.childrenBinding.llFrames.addView(clip);
        }
        return clip;
    }

    /**
     * startPixel is a timeline scroll position, which onScroll passes in. Nothing happens unless
     * the slider is attached to a clip whose view has a binding.
     */
    public final void updateSelectedKeyframe(int startPixel) {
        FrameRangeSlider frameRangeSlider = this.childrenBinding.frameRangeSlider;
        if (!frameRangeSlider.isAttached()) {
            return;
        }
        int position = frameRangeSlider.getAttachedPosition();
        View selected = this.childrenBinding.llFrames.getChildAt(position);
        if (selected == null) {
            return;
        }
        TimelineBinding4 binding = DataBindingUtil.getBinding(selected);
        if (binding == null) {
            return;
        }
        boolean dragging = frameRangeSlider.isDraggingNow();
        FrameLayout flKeyframe = binding.flKeyframe;
        float pixel = startPixel;
        // While dragging, every marker is shown as unselected and tagged false.
        if (dragging) {
            for (Iterator iterator = com.bumptech.glide.d_2.o(flKeyframe).iterator(); iterator.hasNext();) {
                View childView = (View) iterator.next();
                ImageView imageView = childView instanceof ImageView ? (ImageView) childView : null;
                if (imageView != null) {
                    MediaEditUtils.setKeyframeImageRes(imageView, R.drawable.timeline_keyframe);
                }
                childView.setTag(R.id.tag_selected_key_frame, false);
            }
        } else if (pixel < selected.getX() || pixel > selected.getX() + selected.getWidth()) {
            for (Iterator iterator = com.bumptech.glide.d_2.o(flKeyframe).iterator(); iterator.hasNext();) {
                View childView = (View) iterator.next();
                ImageView imageView = childView instanceof ImageView ? (ImageView) childView : null;
                if (imageView != null) {
                    MediaEditUtils.setKeyframeImageRes(imageView, R.drawable.timeline_keyframe);
                }
                childView.setTag(R.id.tag_selected_key_frame, false);
            }
        } else {
            // The scroll position is turned into an x inside the clip. For example, a clip at 500
            // and pixel 560 give 60, and a marker at 48 with width 24 covers 48 to 72, so it is
            // chosen.
            float px = pixel - selected.getX();
            // Only the first keyframe under the position gets selected
            boolean selectedFound = false;
            for (Iterator iterator = com.bumptech.glide.d_2.o(flKeyframe).iterator(); iterator.hasNext();) {
                View childView = (View) iterator.next();
                // A marker matches when px lies in [x, x + keyframeWidth). Once one has matched,
                // the selectedFound flag sends every later marker to the unselected branch.
                if (childView.getX() <= px && childView.getX() + ((Number) this.keyframeWidth.getValue()).intValue() > px && !selectedFound) {
                    ImageView imageView = childView instanceof ImageView ? (ImageView) childView : null;
                    if (imageView != null) {
                        MediaEditUtils.setKeyframeImageRes(imageView, R.drawable.timeline_keyframe_selected);
                    }
                    childView.setTag(R.id.tag_selected_key_frame, true);
                    selectedFound = true;
                } else {
                    ImageView imageView = childView instanceof ImageView ? (ImageView) childView : null;
                    if (imageView != null) {
                        MediaEditUtils.setKeyframeImageRes(imageView, R.drawable.timeline_keyframe);
                    }
                    childView.setTag(R.id.tag_selected_key_frame, false);
                }
            }
        }
    }

    /**
     * Lays out one marker per keyframe of the clip, reusing existing views by index. For example,
     * 5 existing views and 3 keyframes reuse views 0 to 2 and remove views 3 and 4.
     */
    public final void updateKeyframes(TimelineBinding4 binding, MediaInfo clipInfo) {
        ViewGroup flKeyframe = binding.flKeyframe;
        ArrayList keyframeViews = kotlin.sequences.SequencesKt.toCollection(com.bumptech.glide.d_2.o(flKeyframe), new ArrayList());
        ArrayList unusedViews = new ArrayList<>(keyframeViews);
        float pixelsPerMs = this.childrenBinding.timeLineView.getTimelinePixelsPerMs();
        Iterator<KeyframeInfo> iterator = clipInfo.getKeyframeList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            KeyframeInfo keyframeInfo = iterator.next();
            // This centres the marker on the keyframe time, with the halving done in int division.
            // For example, 2,000,000 µs gives 2000 ms; at 0.1 px/ms that is 200, and minus 24/2 it
            // is 188, then rounded by Math.rint.
            float x = (float) Math.rint(keyframeInfo.getTimeUs() / 1000 * pixelsPerMs - ((Number) this.keyframeWidth.getValue()).intValue() / 2);
            // Reuse existing keyframe views before creating new ones
            View keyframeView = (View) kotlin.collections.CollectionsKt.getOrNull(keyframeViews, index);
            if (keyframeView != null) {
                unusedViews.remove(keyframeView);
            } else {
                keyframeView = MediaEditUtils.createKeyframeView(flKeyframe);
            }
            keyframeView.setX(x);
            keyframeView.setTag(R.id.tag_keyframe, keyframeInfo);
            index++;
        }
        for (View removeView : (ArrayList<View>) unusedViews) {
            flKeyframe.removeView(removeView);
        }
    }

    /**
     * Returns early when there is no current project, no binding for view or no clip on the strip.
     * fromStart picks whether the seek goes to the visible start or end.
     */
    public final void applyTrim(View view, boolean fromStart, int index) {
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (currentProject == null) {
            return;
        }
        TimelineBinding4 binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            return;
        }
        MultiThumbnailSequenceView frameListView = binding.frameListView;
        MediaFrame clipInfo = frameListView.getClipInfo();
        if (clipInfo == null) {
            return;
        }
        MediaInfo mediaInfo = clipInfo.mediaInfo;
        int totalWidth = frameListView.getWidth();
        int layoutWidth = view.getWidth();
        float absX = Math.abs(frameListView.getX());
        // Media time of the visible start and end of the thumbnail strip
        long startMs = (long) ((double) mediaInfo.getDurationMs() * absX / (double) totalWidth);
        long endMs = (long) ((double) mediaInfo.getDurationMs() * (layoutWidth + absX) / (double) totalWidth);
        float mediaSpeed = mediaInfo.getMediaSpeed();
        long visibleDurationMs = (long) ((double) (endMs - startMs) / mediaSpeed);
        binding.tvDuration.setText(TimeFormatter.formatDuration(visibleDurationMs));
        Boolean prepared = currentProject.isPrepared();
        long inPointMs = 0L;
        // With isPrepared null the in point stays 0. Otherwise the clip's in point, or 0 with no
        // clip, is divided by 1000 before the offset is added.
        if (prepared != null) {
            NvsClip clip = currentProject.getClip(index);
            if (clip != null) {
                inPointMs = clip.getInPoint();
            }
            inPointMs /= (long) 1000;
        }
        // The media offset is divided by the speed, so an end of 7000 at speed 2 seeks to the in
        // point plus 3500.
        currentProject.seekTo(inPointMs + (long) ((!fromStart ? endMs : startMs) / mediaSpeed));
        // Only end trims move the trim indicator, and they pass it the new visible duration.
        if (!fromStart) {
            updateIndicator(index, visibleDurationMs);
        }
    }

    public final void bindClipInfo(TimelineBinding4 binding, MediaInfo clipInfo) {
        binding.tvDuration.setText(TimeFormatter.formatDuration(clipInfo.getVisibleDurationMs()));
        View ivMuted = binding.ivMuted;
        // 0 is View.VISIBLE and 8 is View.GONE, and the same holds for the two badges below.
        ivMuted.setVisibility(clipInfo.getVolumeInfo().isMuted() ? 0 : 8);
        View ivVoiceFx = binding.ivVoiceFx;
        ivVoiceFx.setVisibility(clipInfo.hasVoiceFx() ? 0 : 8);
        View ivVideoAnimation = binding.ivVideoAnimation;
        ivVideoAnimation.setVisibility(clipInfo.hasAnimation() ? 0 : 8);
        TextView tvSpeed = binding.tvSpeed;
        if (clipInfo.isVideo()) {
            SpeedInfo speedInfo = clipInfo.getSpeedInfo();
            int speedStatus = speedInfo.getSpeedStatus();
            // With status 2 the label reads as the speed followed by "x", for example 1.5 becomes
            // "1.5x", and it is hidden at exactly 1.0.
            if (speedStatus == 2) {
                if (speedInfo.getSpeed() == 1.0f) {
                    tvSpeed.setVisibility(View.GONE);
                } else {
                    tvSpeed.setVisibility(View.VISIBLE);
                    tvSpeed.setText(speedInfo.getSpeed() + "x");
                }
            } else if (speedStatus == 1) {
                SpeedCurveInfo speedCurveInfo = speedInfo.getSpeedCurveInfo();
                String speed = speedCurveInfo != null ? speedCurveInfo.getSpeed() : null;
                if (speed != null && speed.length() != 0) {
                    tvSpeed.setVisibility(View.VISIBLE);
                    SpeedCurveInfo speedCurveInfo2 = speedInfo.getSpeedCurveInfo();
                    if (speedCurveInfo2 != null) {
                        String name = speedCurveInfo2.getName();
                        if (name != null) {
                            KeyboardUtils.setText(tvSpeed, name);
                        }
                    }
                } else {
                    tvSpeed.setVisibility(View.GONE);
                }
            } else {
                tvSpeed.setVisibility(View.GONE);
            }
        } else {
            tvSpeed.setVisibility(View.GONE);
        }
        // Keyframe markers are rebuilt each time the clip is bound.
        updateKeyframes(binding, clipInfo);
    }

    /**
     * last starts as the trimmed clip's new visible duration, and the visible durations of every
     * earlier clip are added. For example, 3000 + 4000 + 2500 gives 9500, and 50 more is added
     * before formatting. index must be a valid child of llFrames.
     */
    public final void updateIndicator(int index, long last) {
        for (int i = 0; i < index; i++) {
            last += this.clipList.get(i).mediaInfo.getVisibleDurationMs();
        }
        String text = TimeFormatter.formatTimestamp(last + 50);
        View child = this.childrenBinding.llFrames.getChildAt(index);
        // The indicator is placed at the right edge of the trimmed clip's view.
        float centerX = child.getX() + child.getWidth();
        ClipTrimIndicatorView clipTrimIndicatorView = this.childrenBinding.clipTrimIndicator;
        clipTrimIndicatorView.lineOffsetX = 0.0F;
        clipTrimIndicatorView.centerX = centerX;
        clipTrimIndicatorView.text = text;
        clipTrimIndicatorView.invalidate();
    }

    // The manager's parts and steps under the names TrackView uses.

    /** The timeline's start, end and music buttons (set by TrackView.setScrollCTAComponent). */
    public TimelineCtaHelper scrollCTAComponent;

    /** The form TrackView builds it in: the view, its clip list and its binding (the one the view holds). */
    public ClipFrameListManager(TrackView trackView, ArrayList<MediaFrame> clipList, TimelineTracksBinding binding) {
        this(trackView, clipList);
    }

    /** The clips, in the order of their views in llFrames (the same list as clipList). */
    public final ArrayList<MediaFrame> getClipInfoList() {
        return clipList;
    }

    public final TimelineTracksBinding getBinding() {
        return childrenBinding;
    }

    public final EditViewModel getEditViewModel() {
        return getEditState();
    }

    public final View addClipView(int index, MediaInfo mediaInfo, RankVideoClipView rankVideoClipView) {
        return insertClip(index, mediaInfo, rankVideoClipView);
    }

    public final View createClipView(MediaFrame mediaFrame, RankVideoClipView rankVideoClipView, boolean keepTag) {
        return createClipFrame(mediaFrame, rankVideoClipView, keepTag);
    }

    /** Puts the keyframe marks of the selected clip back to unselected. */
    public final void clearSelection() {
        refreshKeyframeIcons();
    }

    public final void updateClipView(TimelineBinding4 binding, MediaInfo mediaInfo) {
        bindClipInfo(binding, mediaInfo);
    }

    /** The timeline scrolled to scrollX: the keyframe under the playhead becomes the selected one. */
    public final void onScroll(int scrollX) {
        updateSelectedKeyframe(scrollX);
    }
}
