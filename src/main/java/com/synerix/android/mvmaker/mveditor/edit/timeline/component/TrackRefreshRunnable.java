/*
 * Runnable with two jobs chosen by mode. Mode 0 ends a trim by notifying the clip listener and
 * scrolling the track to the current position. Any other mode runs refresh, reset and update on
 * the frame selection controller, in that order, then refreshes the timeline view and the
 * thumbnail sequences.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;

import listener.OnClipListener;

public final class TrackRefreshRunnable implements Runnable {
    public final int mode;
    public final ClipFrameListManager manager;

    public TrackRefreshRunnable(ClipFrameListManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TrackView trackView = this.manager.trackView;
                OnClipListener clipListener = trackView.getOnClipListener();
                // A set listener is told that the trim is complete (type 2).
                if (clipListener != null) {
                    clipListener.onClipTrimComplete(2, false);
                }
                // The scroll runs whether or not a listener is set.
                trackView.scrollToCurrentPosition();
                return;
            }
            default: {
                // The controller steps are skipped when it is null, but the timeline and thumbnail
                // refreshes still run.
                EngineHolder engineHolder = this.manager.frameSelectionController;
                if (engineHolder != null) {
                    engineHolder.refresh();
                    engineHolder.reset();
                    engineHolder.update();
                }
                this.manager.childrenBinding.timeLineView.refreshTimeline();
                this.manager.trackView.refreshThumbnailSequences();
                return;
            }
        }
    }
}
