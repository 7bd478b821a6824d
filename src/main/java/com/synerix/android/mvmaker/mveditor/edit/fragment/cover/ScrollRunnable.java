/*
 * A deferred scroll step shared by two owners, with the owner chosen by the constructor. Mode 0
 * scrolls the cover frame page's track and seeks it; mode 1 scrolls a transform track layout
 * horizontally to a position derived from value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformTrackLayout;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final float value;
    public final Object owner;

    public ScrollRunnable(float f_6, CoverBottomFragment coverBottomFragment) {
        this.mode = 0;
        this.value = f_6;
        this.owner = coverBottomFragment;
    }

    public ScrollRunnable(TransformTrackLayout transformTrackLayout, float f_7) {
        this.mode = 1;
        this.owner = transformTrackLayout;
        this.value = f_7;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                CoverBottomFragment coverBottomFragment = (CoverBottomFragment) this.owner;
                // value is divided by 1000; e.g. 2500 → 2.5, so the track scrolls 2.5 ×
                // pixelsPerMs pixels and seekTo receives 2 after truncation.
                float seconds = this.value / 1000;
                coverBottomFragment.getTrackScrollView().scrollBy((int) (seconds * coverBottomFragment.getTimeLineView().getTimelinePixelsPerMs()), 0);
                coverBottomFragment.seekTo((long) seconds);
                return;
            default:
                TransformTrackLayout transformTrackLayout = (TransformTrackLayout) this.owner;
                int defaultPosition = TransformTrackLayout.DEFAULT_POSITION;
                transformTrackLayout.scrollTo(com.google.common.base.m_2.D0(this.value), 0);
                return;
        }
    }
}
