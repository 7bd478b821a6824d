package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import com.google.common.collect.f0_2;

/**
 * Task posted with an action code: 0 notifies the track's listeners, and any other value resyncs
 * its scroll position.
 */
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
                f0_2.m(track, "this$0");
                track.notifyListeners();
                return;
            case 1:
                f0_2.m(track, "this$0");
                track.resyncScrollPosition();
                return;
            default:
                f0_2.m(track, "this$0");
                track.resyncScrollPosition();
                return;
        }
    }


}
