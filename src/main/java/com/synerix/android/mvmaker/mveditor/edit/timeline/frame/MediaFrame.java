package com.synerix.android.mvmaker.mveditor.edit.timeline.frame;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFrame {

    public MediaInfo mediaInfo;

    /**
     * Starts at one layer. hasAudio() below reads the media's audio info and never consults
     * hasAudioTrack.
     */
    public int layerCount = 1;

    public boolean hasAudioTrack;

    /** Whether this clip is the selected one on the video track (at most one is). */
    public boolean isSelected;

    public MediaFrame(final MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        this.mediaInfo = mediaInfo;
    }

    public boolean hasAudio() {
        return mediaInfo.getAudioInfo().hasAudio();
    }

    /** A voice clip (recorded voice: hasAudio), drawn with the voice background. */
    public boolean isVoice() {
        return hasAudio();
    }

    /** The clip's audio row, 1-based (layerCount). */
    public int getTrack() {
        return layerCount;
    }

    public void setTrack(int track) {
        this.layerCount = track;
    }
}
