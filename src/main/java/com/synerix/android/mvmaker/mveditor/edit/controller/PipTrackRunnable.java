/*
 * Runnable that acts on a clip on a pip track container, with the container, the clip and a mode
 * fixed at construction. Mode 0 calls the static performClick with fixed arguments, and every
 * other mode calls performClickOnClip on the container with all flags true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import kotlin.jvm.internal.Intrinsics;

public final class PipTrackRunnable implements Runnable {
    public final int mode;
    public final PipTrackContainer container;
    public final MediaInfo clipInfo;

    public PipTrackRunnable(final PipTrackContainer container, final MediaInfo info, final int mode) {
        this.mode = mode;
        this.container = container;
        this.clipInfo = info;
    }

    @Override
    public final void run() {
        // Mode 0 checks only the container for null, so a null clip reaches performClick; other
        // modes reject a null clip here with an exception.
        switch (this.mode) {
            case 0: {
                final PipTrackContainer rlPip = this.container;
                final MediaInfo pipClipInfo = this.clipInfo;
                Intrinsics.checkNotNullParameter(rlPip, "$rlPip");
                PipTrackContainer.performClick(rlPip, pipClipInfo, false, true, 6);
                break;
            }
            default: {
                final PipTrackContainer rlPip = this.container;
                final MediaInfo pipClipInfo = this.clipInfo;
                Intrinsics.checkNotNullParameter(rlPip, "$rlPip");
                Intrinsics.checkNotNullParameter(pipClipInfo, "$pipClipInfo");
                rlPip.performClickOnClip(pipClipInfo, true, true, true);
                break;
            }
        }
    }
}
