/*
 * Tracks clip selection for a timeline track, turns a tap on the track into a click on the nearest
 * clip view, and places keyframe markers inside a clip's track group. The selected view lives in
 * curSelectedView: getStickySet skips it, clearSelection resets it, and onTouchEvent picks a clip
 * only while it is null. Markers are positioned from each KeyframeInfo's time and a
 * caller-supplied scale, inside the container returned by getTrackGroup. The base getTrackGroup
 * returns null, so bindKeyframes and updateKeyframePositions do nothing unless a subclass
 * overrides it. Subclasses supply the track limits, the track type and the time/x conversions.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.vidma.editor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import core.BeatPosition;
import core.Lazy;

import oj.ClipEffectHelper;

import x5.ClipViewSelectedListener;

public abstract class BaseTimelineTrackLayout extends RelativeLayout {
    public static final int NONE;
    /**
     * Each Lazy computes its value on the first getValue call; the private getters below unwrap
     * the Number it holds into an int.
     */
    public final Lazy touchSlop = ClipEffectHelper.lazy(new TouchSlopProvider(this));
    public final Lazy editViewModelLazy = ClipEffectHelper.lazy(new TimeLineViewModelProvider(this));
    public final Lazy trackHeightLazy = ClipEffectHelper.lazy(new TimeLineTrackHeightProvider(this));
    public final Lazy keyframeViewWidth = ClipEffectHelper.lazy(new KeyframeViewWidthProvider(this));
    /**
     * Screen coordinates of the last ACTION_DOWN, used on ACTION_UP to tell a tap from a drag;
     * both are reset to 0 after cancel or up.
     */
    public float downRawX;
    public float downRawY;
    /**
     * While non-null, a tap on the track clicks the layout itself instead of picking a clip view.
     */
    public View curSelectedView;
    /**
     * Starts at 1 in the constructor; setTracks also runs onTracksChanged.
     */
    public int tracks;

    public ClipViewSelectedListener clipViewSelectedListener;

    static {
        NONE = 0;
    }

    /**
     * Gathers the left edge x and right edge x + width of every unselected view. The LinkedHashSet
     * merges edges shared by neighbouring clips and keeps first-seen order: clips at 0 width 100
     * and at 100 width 50 give {0, 100, 150}.
     */
    public final Set<Float> getStickySet() {
        Set<Float> stickySet = new LinkedHashSet<Float>();
        for (Iterator iterator = com.bumptech.glide.d_2.o(this).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            if (!view.isSelected()) {
                stickySet.add(view.getX());
                stickySet.add(view.getX() + view.getWidth());
            }
        }
        return stickySet;
    }

    /**
     * Reuses the existing views of the track group in order, one per keyframe, and creates a view
     * through createKeyframeView when keyframes outnumber views. Views left over are removed at
     * the end. Each view is tagged with its KeyframeInfo so updateKeyframePositions can move it
     * later without the list.
     */
    public final void bindKeyframes(View trackView, ArrayList keyframeList, float scale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyframeList, "keyframeList");
        ViewGroup trackViewGroup = getTrackGroup(trackView);
        if (trackViewGroup != null) {
            ArrayList currentList = kotlin.sequences.SequencesKt.toCollection(com.bumptech.glide.d_2.o(trackViewGroup), new ArrayList());
            // Starts holding every existing view; each reused view is taken out, so only the
            // unused ones remain afterwards.
            ArrayList currentListCopy = new ArrayList<>(currentList);
            int index = 0;
            for (Object k : keyframeList) {
                int i = index + 1;
                // A negative counter can only come from int overflow, which throws instead of
                // indexing.
                if (index >= 0) {
                    KeyframeInfo keyframeInfo = (KeyframeInfo) k;
                    // Centres the marker on its time: timeUs / 1000 * scale, minus half the marker
                    // width, rounded with rint. For timeUs 2000000, scale 0.1 and width 20: 2000 *
                    // 0.1 - 10 = 190.
                    float rintX = (float) Math.rint(keyframeInfo.getTimeUs() / 1000 * scale - (getKeyframeViewWidth() / 2));
                    View keyframeView = (View) kotlin.collections.CollectionsKt.getOrNull(currentList, index);
                    if (keyframeView == null) {
                        keyframeView = MediaEditUtils.createKeyframeView(trackViewGroup);
                    } else {
                        currentListCopy.remove(keyframeView);
                        keyframeView.setX(rintX);
                    }
                    keyframeView.setTag(R.id.tag_keyframe, keyframeInfo);
                    keyframeView.setX(rintX);
                    index = i;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // These views had no keyframe at their index; removing them keeps stale markers off
            // the track.
            for (View view : (ArrayList<View>) currentListCopy) {
                trackViewGroup.removeView(view);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A null event leaves actionMasked null, so it skips every branch and only returns true.
        Integer actionMasked = event != null ? Integer.valueOf(event.getActionMasked()) : null;
        int action_down = MotionEvent.ACTION_DOWN;
        if (actionMasked != null) {
            if (actionMasked.intValue() == action_down) {
                // Returning true for the down event keeps the rest of the stream coming to this
                // view.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                return true;
            }
        }
        if (actionMasked != null) {
            if (actionMasked.intValue() == MotionEvent.ACTION_CANCEL) {
                downRawX = 0f;
                downRawY = 0f;
                return true;
            }
        }
        if (actionMasked != null && actionMasked.intValue() == MotionEvent.ACTION_UP) {
            // Counts as a tap only if neither axis moved more than the touch slop; a drag skips
            // the click and just resets the down point.
            if (Math.abs(event.getRawX() - downRawX) <= getTouchSlop() && Math.abs(event.getRawY() - downRawY) <= getTouchSlop()) {
                if (getChildCount() != 0 && this.curSelectedView == null) {
                    float x = event.getX();
                    // Pick the child whose nearest edge is closest to the tap
                    View targetView = null;
                    for (Iterator iterator = com.bumptech.glide.d_2.o(this).iterator(); iterator.hasNext();) {
                        View next = (View) iterator.next();
                        if (targetView == null) {
                            targetView = next;
                        } else {
                            // A view's distance is to its nearer edge. For a tap at x = 100, a
                            // view at 0 width 90 scores min(100, 10) = 10 and one at 120 width 50
                            // scores min(20, 70) = 20, so the first wins.
                            float targetDistance = Math.min(Math.abs(x - targetView.getX()), Math.abs((targetView.getX() + targetView.getWidth()) - x));
                            float nextDistance = Math.min(Math.abs(x - next.getX()), Math.abs((next.getX() + next.getWidth()) - x));
                            if (nextDistance < targetDistance) {
                                targetView = next;
                            } else if (!(nextDistance != targetDistance)) {
                                ViewGroup.LayoutParams lp1 = next.getLayoutParams();
                                ViewGroup.MarginLayoutParams nextParams;
                                if (lp1 instanceof ViewGroup.MarginLayoutParams) {
                                    nextParams = (ViewGroup.MarginLayoutParams) lp1;
                                } else {
                                    nextParams = null;
                                }
                                int targetTopMargin = 0;
                                int nextTopMargin = nextParams == null ? 0 : nextParams.topMargin;
                                ViewGroup.LayoutParams lp2 = targetView.getLayoutParams();
                                ViewGroup.MarginLayoutParams targetParams;
                                if (lp2 instanceof ViewGroup.MarginLayoutParams) {
                                    targetParams = (ViewGroup.MarginLayoutParams) lp2;
                                } else {
                                    targetParams = null;
                                }
                                if (targetParams != null) {
                                    targetTopMargin = targetParams.topMargin;
                                }
                                if (nextTopMargin < targetTopMargin) {
                                    targetView = next;
                                } else if (nextTopMargin == targetTopMargin && next.getX() < targetView.getX()) {
                                    targetView = next;
                                }
                            }
                        }
                    }
                    if (targetView != null) {
                        // Mark the click as coming from a tap on the track while it is dispatched
                        targetView.setTag(R.id.tag_scroll_clip, Boolean.TRUE);
                        targetView.performClick();
                        targetView.setTag(R.id.tag_scroll_clip, null);
                    }
                } else {
                    performClick();
                }
            }
            downRawX = 0f;
            downRawY = 0f;
            return true;
        }
        return true;
    }

    public final EditViewModel getEditViewModel() {
        return (EditViewModel) this.editViewModelLazy.getValue();
    }

    private int getTouchSlop() {
        return ((Number) this.touchSlop.getValue()).intValue();
    }

    public final int getTrackHeight() {
        return ((Number) this.trackHeightLazy.getValue()).intValue();
    }

    private int getKeyframeViewWidth() {
        return ((Number) this.keyframeViewWidth.getValue()).intValue();
    }

    public final View getCurrentSelectedView() {
        return this.curSelectedView;
    }

    public final View getCurSelectedView() {
        return this.curSelectedView;
    }

    public final void setCurSelectedView(View currentSelectedView) {
        this.curSelectedView = currentSelectedView;
    }

    /**
     * Subclasses return the container that holds keyframe markers for trackView; null makes both
     * keyframe methods return without changes.
     */
    public ViewGroup getTrackGroup(View trackView) {
        return null;
    }

    public abstract void onTracksChanged();

    /**
     * Re-applies the bindKeyframes position formula to each tagged marker, for example after the
     * scale changes. Views without a KeyframeInfo tag are left where they are.
     */
    public final void updateKeyframePositions(View trackView, float scale) {
        ViewGroup trackViewGroup = getTrackGroup(trackView);
        if (trackViewGroup != null) {
            for (Iterator iterator = com.bumptech.glide.d_2.o(trackViewGroup).iterator(); iterator.hasNext();) {
                View view = (View) iterator.next();
                Object keyframeInfo = view.getTag(R.id.tag_keyframe);
                if (keyframeInfo instanceof KeyframeInfo) {
                } else {
                    keyframeInfo = null;
                }
                KeyframeInfo info = (KeyframeInfo) keyframeInfo;
                if (info != null) {
                    view.setX((float) Math.rint(info.getTimeUs() / 1000 * scale - (getKeyframeViewWidth() / 2)));
                }
            }
        }
    }

    public abstract long timeToX(float value, BeatPosition<Float, Long> beatPosition);

    public abstract long xToTime(float value, BeatPosition<Float, Long> beatPosition);

    public abstract int getMaxTracks();

    public abstract int getTrackType();

    /**
     * Sets tracks to 1 directly, so onTracksChanged does not run during construction.
     */
    public BaseTimelineTrackLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.tracks = 1;
    }

    /**
     * Returns the largest x + layout-param width, truncated to int, or 0 when there are no views.
     * It reads the requested width from the layout params, not the measured width.
     */
    public final int getMaxWidth4Children() {
        float maxRight = 0;
        for (Iterator iterator = com.bumptech.glide.d_2.o(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            if ((child.getX() + child.getLayoutParams().width) > maxRight) {
                maxRight = child.getX() + child.getLayoutParams().width;
            }
        }
        return (int) maxRight;
    }

    /**
     * Does nothing when nothing is selected; otherwise it unselects the view, makes it visible
     * again and drops the reference.
     */
    public void clearSelection() {
        if (curSelectedView == null) {
            return;
        }

        View view = curSelectedView;
        view.setSelected(false);
        view.setVisibility(View.VISIBLE);
        this.curSelectedView = null;
    }

    /** clearSelection under the name the clip click handler (TimelineClickHandler) calls. */
    public final void d() {
        clearSelection();
    }

    /**
     * Returns 0 when nothing is selected.
     */
    public final float getSelectedViewStartX() {
        if (this.curSelectedView != null) {
            return this.curSelectedView.getX();
        } else {
            return 0;
        }
    }

    public final void setClipViewSelectedListener(ClipViewSelectedListener listener) {
        this.clipViewSelectedListener = listener;
    }

    public final int getTracks() {
        return this.tracks;
    }

    /**
     * onTracksChanged runs on every call, even when the count is unchanged.
     */
    public final void setTracks(int tracks) {
        this.tracks = tracks;
        onTracksChanged();
    }

    public final ClipViewSelectedListener getClipViewSelectedListener() {
        return this.clipViewSelectedListener;
    }
}
