/*
 * Runnable run against a TrackView that scrolls the timeline to one clip's boundary, or only
 * resyncs the range sliders. With useFrame set, it looks up the MediaFrame at clipIndex in
 * clipInfos. When fromStart is set, it scrolls to 40 past the clip's in point; otherwise
 * checkAutoScroll decides from the frame slider's thumb screen positions. Without useFrame it only
 * calls syncRangeSliders.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;

import java.util.ArrayList;

import app.databinding.TimelineTracksBinding;

public final class ClipSeekTask implements Runnable {

    public final boolean useFrame;

    public final TrackView trackView;

    public final int clipIndex;

    public final boolean fromStart;

    @Override
    public final void run() {
        int mode = TrackView.DEFAULT_MODE;
        TrackView trackView = this.trackView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
        if (useFrame) {
            ArrayList clipInfos = trackView.clipInfos;
            // getOrNull returns null for an index outside the list, so a stale clipIndex scrolls
            // nowhere.
            MediaFrame clipFrame = (MediaFrame) kotlin.collections.CollectionsKt.getOrNull(clipInfos, clipIndex);
            if (clipFrame != null) {
                ClipInfo mediaInfo = clipFrame.mediaInfo;
                if (mediaInfo != null) {
                    if (fromStart) {
                        // The target sits 40 inside the clip rather than on its boundary.
                        TrackView.scrollToTime(trackView, mediaInfo.getInPointMs() + 40, 6);
                    } else {
                        TimelineTracksBinding timelineTracksBinding1 = trackView.binding;
                        // An unset binding throws instead of returning quietly.
                        if (timelineTracksBinding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int leftTarget = timelineTracksBinding1.frameRangeSlider.getLeftThumbOnScreenX();
                        TimelineTracksBinding timelineTracksBinding2 = trackView.binding;
                        if (timelineTracksBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Boolean seekToInPoint = trackView.checkAutoScroll(leftTarget,
                                timelineTracksBinding2.frameRangeSlider.getRightThumbOnScreenX());
                        // true scrolls to 40 after the in point, false to 40 before the out point,
                        // and null leaves the position alone.
                        if (seekToInPoint != null) {
                            TrackView.scrollToTime(trackView, seekToInPoint.booleanValue()
                                    ? mediaInfo.getInPointMs() + 40
                                    : mediaInfo.getOutPointMs() - 40, 6);
                        }
                    }
                }
            }
        } else {
            trackView.syncRangeSliders();
        }
    }

    public ClipSeekTask(boolean useFrame, TrackView trackView,
                        int clipIndex, boolean fromStart) {
        this.useFrame = useFrame;
        this.trackView = trackView;
        this.clipIndex = clipIndex;
        this.fromStart = fromStart;
    }
}
