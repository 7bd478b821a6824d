package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.google.common.collect.f0_2;

import functions.Block0;

/**
 * Refreshes the pip track view for one media item, then calls finishCallback on the same thread
 * once the refresh returns. Kind 0 passes true as the third refresh flag, and every other kind
 * passes false. The first and last flags are always true.
 */
public final class ApplyMediaInfoTask implements Runnable {
    public final int kind;
    public final PipEffectViewController owner;
    public final MediaInfo mediaInfo;
    public final Block0 finishCallback;

    public ApplyMediaInfoTask(
            PipEffectViewController owner,
            MediaInfo mediaInfo,
            Block0 finishCallback,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.finishCallback = finishCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                PipEffectViewController pipEffectViewController = owner;
                f0_2.m(pipEffectViewController, "this$0");
                MediaInfo mediaInfo = this.mediaInfo;
                f0_2.m(mediaInfo, "$newMediaInfo");
                Block0 callback = finishCallback;
                f0_2.m(callback, "$finishCallback");

                pipEffectViewController.pipTrackView.refreshMediaInfo(mediaInfo, true, true, true);
                callback.invoke();
            }
            default -> {
                PipEffectViewController pipEffectViewController2 = owner;
                f0_2.m(pipEffectViewController2, "this$0");
                MediaInfo mediaInfo = this.mediaInfo;
                f0_2.m(mediaInfo, "$mediaInfo");
                Block0 callback = finishCallback;
                f0_2.m(callback, "$finishCallback");

                pipEffectViewController2.pipTrackView.refreshMediaInfo(mediaInfo, true, false, true);
                callback.invoke();
            }
        }

    }
}
