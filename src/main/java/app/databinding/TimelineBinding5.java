/*
 * Binds the editor timeline, a layout of track containers, range sliders, drag indicators, a cover
 * image and spacers, all supplied to the constructor and stored by the superclass. Unlike the
 * bindings that map their own views, this one neither tags the root nor invalidates itself on
 * construction, so it starts with no pending bindings. After that, invalidateAll() sets a flag and
 * requests a rebind, and executeBindings() resets the flag without touching any view.
 * hasPendingBindings() reports whether the flag is nonzero, and all three methods use the same
 * lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TextTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider;

public final class TimelineBinding5 extends TimelineTracksBinding {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero until invalidateAll() runs; the constructor does not call it, so hasPendingBindings() starts out false.
     */
    public long mDirtyFlags;
    
    static {
        // Assigns the 29 listed ids the consecutive slots 1 through 29 in listing order, for
        // example leftPlaceholder to 1, ivCover to 21 and vCutMask to 29; no id is given slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.leftPlaceholder, 1);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.rightPlaceholder, 2);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.flTimeLine, 3);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.timeLineView, 4);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.vBeats, 5);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.llClipIndicator, 6);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.clipIndicator, 7);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.vMask, 8);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.textTrackSpace, 9);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.rlText, 10);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.textTrackIndicatorView, 11);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.textRangeSlider, 12);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.rlPip, 13);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.stickerTrackIndicatorView, 14);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.pipRangeSlider, 15);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.flEmptyVideoClip, 16);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.tvEmptyVideoClip, 17);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.llFrames, 18);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.rlVideoFx, 19);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.flCover, 20);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.ivCover, 21);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.ivMuteTrack, 22);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.llFrameRangeSlider, 23);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.frameRangeSlider, 24);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.lfTransition, 25);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.llAudioContainer, 26);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.audioTrackIndicatorView, 27);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.audioRangeSlider, 28);
        sViewsWithIds.put(com.vidma.editor.R.ViewIds.vCutMask, 29);
    }

    public TimelineBinding5(Object component, View view, AudioTrackRangeSlider audioTrackRangeSlider, TrackDragIndicatorView trackDragIndicatorView, ClipTrimIndicatorView clipTrimIndicatorView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameRangeSlider frameRangeSlider, CoverImageView coverImageView, ImageView imageView, Space space, FrameLayout frameLayout4, AudioTrackContainer audioTrackContainer, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, PipTrackRangeSlider pipTrackRangeSlider, Space space2, RelativeLayout relativeLayout, PipTrackContainer pipTrackContainer, CaptionTrackContainer captionTrackContainer, VideoFxIndicateContainer videoFxIndicateContainer, TrackDragIndicatorView trackDragIndicatorView2, TextTrackRangeSlider textTrackRangeSlider, TrackDragIndicatorView trackDragIndicatorView3, Space space3, TimeLineView timeLineView, TextView textView, AudioBeatsView audioBeatsView, View view2, View view3) {
        // Forwards every argument in the order received, with no cast, null check or tagging, so
        // the superclass constructor's parameter order alone decides which field each view fills.
        super(component, view, audioTrackRangeSlider, trackDragIndicatorView, clipTrimIndicatorView, frameLayout, frameLayout2, frameLayout3, frameRangeSlider, coverImageView, imageView, space, frameLayout4, audioTrackContainer, linearLayout, linearLayout2, linearLayout3, pipTrackRangeSlider, space2, relativeLayout, pipTrackContainer, captionTrackContainer, videoFxIndicateContainer, trackDragIndicatorView2, textTrackRangeSlider, trackDragIndicatorView3, space3, timeLineView, textView, audioBeatsView, view2, view3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clears the flag whether it held 1, 2 or any other value; since no view is
                // updated, a rebind here only marks the binding clean.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The comparison is made under the lock because a write to a long is not guaranteed
            // atomic on its own, and the lock also makes another thread's write visible here; if
            // the block exits without returning, the answer is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets 2 where the sibling bindings set 1. hasPendingBindings() only tests for nonzero, so either value
            // marks the binding pending, and executeBindings() clears every bit.
            mDirtyFlags = 2;
        }
        // Called after the lock is released; requestRebind() is the ViewDataBinding step that
        // schedules executeBindings(), which then brings the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        // Returns false for every combination of arguments and leaves mDirtyFlags untouched.
        return false;
    }
}
