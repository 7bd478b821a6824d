/*
 * Runnable that defers one TrackView action for a clip position. The constructor's parameter order
 * picks the action: (position, trackView) runs handleEditAction, and (trackView, position) runs
 * selectClipAndRefresh.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

public final class TrackViewCallback implements Runnable {

    public final int action;

    public final int position;

    public final TrackView trackView;

    public TrackViewCallback(int position, TrackView trackView) {
        this.action = 0;
        this.position = position;
        this.trackView = trackView;
    }

    public TrackViewCallback(TrackView trackView, int position) {
        this.action = 1;
        this.trackView = trackView;
        this.position = position;
    }

    @Override
    public final void run() {
        // action is 0 only from the first constructor and 1 only from the second.
        if (action != 0) {
            TrackView.selectClipAndRefresh(position, trackView);
        } else {
            TrackView.handleEditAction(position, trackView);
        }
    }
}
