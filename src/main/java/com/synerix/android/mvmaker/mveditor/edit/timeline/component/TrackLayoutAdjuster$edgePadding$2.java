package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import com.vidma.editor.R;

import kotlin.jvm.functions.Function0;

/**
 * How far from the visible left edge a scrolled clip keeps its labels: the width of a range
 * slider's thumb, so the labels stay clear of it.
 */
public final class TrackLayoutAdjuster$edgePadding$2 implements Function0<Integer> {
    private final TrackLayoutAdjuster adjuster;

    public TrackLayoutAdjuster$edgePadding$2(TrackLayoutAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    @Override
    public Integer invoke() {
        return (int) Math.ceil(adjuster.trackView.getResources().getDimension(R.dimen.track_thumb_width));
    }
}
