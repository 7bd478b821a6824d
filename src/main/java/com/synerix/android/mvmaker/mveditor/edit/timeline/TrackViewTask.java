/*
 * Runnable that runs one TrackView operation chosen by an action code, so callers can post it
 * instead of calling the operation directly. Codes 0 to 3 each map to a different refresh: slider
 * sync, rollback completion, scroll clip info and timeline refresh.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

public final class TrackViewTask implements Runnable {
    public final int action;
    public final TrackView trackView;

    @Override
    public final void run() {
        // Codes 0 to 3 each run a distinct operation. Codes 4 to 8, and every other value
        // including negatives, scroll to the current position.
        switch (action) {
            case 0: {
                int mode = TrackView.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.syncRangeSliders();
                return;
            }
            case 1:
                TrackView.onRollbackFinished(trackView);
                return;
            case 2:
                TrackView.refreshScrollClipInfo(trackView);
                return;
            case 3:
                TrackView.refreshTimeline(trackView);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
            // Codes outside 0 to 8 end up here, so an unknown code still scrolls.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackView, "this$0");
                trackView.scrollToCurrentPosition();
                return;
        }
    }

    public TrackViewTask(TrackView trackView, int action) {
        this.action = action;
        this.trackView = trackView;
    }
}
