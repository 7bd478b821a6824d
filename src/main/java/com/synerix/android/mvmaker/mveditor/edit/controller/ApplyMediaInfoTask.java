/*
 * Runnable that pushes a MediaInfo into the owner's pip track view and then invokes a finish
 * callback. The kind only changes the second boolean flag passed to refreshMediaInfo: it is true
 * for kind 0 and false for any other value, and the other three flags are true on both paths.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

import functions.Block0;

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
        // Both branches null-check owner, mediaInfo and finishCallback before touching the view,
        // so a null argument fails here rather than inside refreshMediaInfo. The callback runs
        // only after the refresh returns, on whichever thread executes this task.
        switch (kind) {
            case 0 -> {
                PipEffectViewController pipEffectViewController = owner;
                Intrinsics.checkNotNullParameter(pipEffectViewController, "this$0");
                MediaInfo mediaInfo = this.mediaInfo;
                Intrinsics.checkNotNullParameter(mediaInfo, "$newMediaInfo");
                Block0 callback = finishCallback;
                Intrinsics.checkNotNullParameter(callback, "$finishCallback");

                pipEffectViewController.pipTrackView.refreshMediaInfo(mediaInfo, true, true, true);
                callback.invoke();
            }
            default -> {
                PipEffectViewController pipEffectViewController2 = owner;
                Intrinsics.checkNotNullParameter(pipEffectViewController2, "this$0");
                MediaInfo mediaInfo = this.mediaInfo;
                Intrinsics.checkNotNullParameter(mediaInfo, "$mediaInfo");
                Block0 callback = finishCallback;
                Intrinsics.checkNotNullParameter(callback, "$finishCallback");

                pipEffectViewController2.pipTrackView.refreshMediaInfo(mediaInfo, true, false, true);
                callback.invoke();
            }
        }

    }
}
