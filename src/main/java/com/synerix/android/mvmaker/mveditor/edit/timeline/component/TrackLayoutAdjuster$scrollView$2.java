package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;

import kotlin.jvm.functions.Function0;

/** The scroll view holding the adjuster's track view (its parent), resolved on first use. */
public final class TrackLayoutAdjuster$scrollView$2 implements Function0<TimelineTrackScrollView> {
    private final TrackLayoutAdjuster adjuster;

    public TrackLayoutAdjuster$scrollView$2(TrackLayoutAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    @Override
    public TimelineTrackScrollView invoke() {
        return (TimelineTrackScrollView) adjuster.trackView.getParent();
    }
}
