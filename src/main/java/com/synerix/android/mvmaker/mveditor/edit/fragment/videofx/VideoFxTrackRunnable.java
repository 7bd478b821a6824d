/*
 * Deferred step for the effect track view, chosen by an action code: 0 notifies the track's
 * listeners, and 1 or any other value resyncs its scroll position.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFxTrackRunnable implements Runnable {

    public final int action;
    public final VideoFxTrackView track;

    public VideoFxTrackRunnable(VideoFxTrackView track, int action) {
        this.action = action;
        this.track = track;
    }

    @Override
    public final void run() {
        int action = this.action;
        VideoFxTrackView track  = this.track;
        switch (action) {
            case 0:
                int none = VideoFxTrackView.NONE;
                // Each branch null-checks the track before calling it, so a runnable built with a
                // null track throws when it runs.
                Intrinsics.checkNotNullParameter(track, "this$0");
                track.notifyListeners();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(track, "this$0");
                track.resyncScrollPosition();
                return;
            default:
                Intrinsics.checkNotNullParameter(track, "this$0");
                track.resyncScrollPosition();
                return;
        }
    }


}
