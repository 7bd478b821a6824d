/*
 * Waits for the track view's timeline width to differ from the width recorded when the listener
 * was created. It then repositions the add-media control once and stops listening.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import android.view.ViewTreeObserver;

public final class TrackWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TimelineCtaHelper helper;
    public final int lastTimelineWidth;

    public TrackWidthLayoutListener(TimelineCtaHelper timelineCtaHelper, int lastTimelineWidth) {
        this.helper = timelineCtaHelper;
        this.lastTimelineWidth = lastTimelineWidth;
    }

    @Override
    public void onGlobalLayout() {
        TimelineCtaHelper timelineCtaHelper = this.helper;
        // Layouts that leave the width unchanged do nothing and keep the listener registered.
        if (timelineCtaHelper.trackView.getTimelineWidth() != this.lastTimelineWidth) {
            timelineCtaHelper.updateAddMediaPosition();
            // Unregistering right after the update means each listener repositions the control at
            // most once.
            timelineCtaHelper.binding.frameBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
