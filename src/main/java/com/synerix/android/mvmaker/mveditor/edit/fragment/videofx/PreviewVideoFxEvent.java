/*
 * Event carrying one video effect and whether to play it, posted through VideoFxViewModel to ask
 * for a preview; equality covers both fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import com.synerix.android.media.editorbase.base.VideoFxInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewVideoFxEvent extends VideoFxEvent {

    public final VideoFxInfo videoFxInfo;
    public final boolean play;


    public PreviewVideoFxEvent(VideoFxInfo videoFxInfo, boolean play) {
        // A null effect is rejected at construction, and hashCode depends on this because it calls
        // videoFxInfo.hashCode without a check.
        Intrinsics.checkNotNullParameter(videoFxInfo, "videoFxInfo");
        this.videoFxInfo = videoFxInfo;
        this.play = play;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewVideoFxEvent)) {
            return false;
        }
        PreviewVideoFxEvent otherEvent = (PreviewVideoFxEvent) other;
        VideoFxInfo videoFxInfo = otherEvent.videoFxInfo;
        if (!Intrinsics.areEqual(this.videoFxInfo, videoFxInfo)) {
            return false;
        }
        return play == otherEvent.play;
    }

    @Override
    public int hashCode() {
        int result = videoFxInfo.hashCode() * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an effect hashing to 10
        // yields 310 + 1231 = 1541 when play is set.
        return Boolean.hashCode(play) + result;
    }

    @Override
    public String toString() {
        return "EventPreviewVideoFx(videoFxInfo=" + videoFxInfo + ", play=" + play + ')';
    }


}
