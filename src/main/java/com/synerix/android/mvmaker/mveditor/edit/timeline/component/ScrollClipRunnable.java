/*
 * Runnable that realigns one track through the track view's TrackLayoutAdjuster. Action 0 handles
 * the pip items and their range slider, action 1 the audio ones, and any other value the text
 * ones. In each case the items are adjusted before their range slider.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

public final class ScrollClipRunnable implements Runnable {
    public final int action;
    public final TimelineTrackSynchronizer synchronizer;

    public ScrollClipRunnable(TimelineTrackSynchronizer synchronizer, int action) {
        this.action = action;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // The adjuster is fetched from trackView on every run rather than held here.
                TrackLayoutAdjuster scrollClipComponent = this.synchronizer.trackView.getScrollClipComponent();
                scrollClipComponent.adjustPipItems();
                scrollClipComponent.adjustPipRangeSlider();
                return;
            }
            case 1: {
                TrackLayoutAdjuster scrollClipComponent = this.synchronizer.trackView.getScrollClipComponent();
                scrollClipComponent.adjustAudioItems();
                scrollClipComponent.adjustAudioRangeSlider();
                return;
            }
            default: {
                TrackLayoutAdjuster scrollClipComponent = this.synchronizer.trackView.getScrollClipComponent();
                scrollClipComponent.adjustTextItems();
                scrollClipComponent.adjustTextRangeSlider();
                return;
            }
        }
    }
}
