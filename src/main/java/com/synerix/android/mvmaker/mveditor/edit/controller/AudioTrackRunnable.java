package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import com.google.common.collect.f0_2;

public final class AudioTrackRunnable implements Runnable {
    public final int kind;
    public final AudioTrackContainer audioContainer;
    public final MediaInfo audioMediaInfo;

    public AudioTrackRunnable(AudioTrackContainer audioTrackContainer, MediaInfo mediaInfo, int kind) {
        this.kind = kind;
        this.audioContainer = audioTrackContainer;
        this.audioMediaInfo = mediaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioTrackContainer audioTrackContainer = this.audioContainer;
        MediaInfo mediaInfo = this.audioMediaInfo;
        // Every kind ends in clickClipByMedia(mediaInfo, true). kind changes only which values are
        // handed to f0_2.m first.
        switch (this.kind) {
            case 0:
                // Case 0 passes only the container to f0_2.m. The other kinds also pass mediaInfo.
                f0_2.m(audioTrackContainer, "$audioClipContainer");
                int noTrackForClip = AudioTrackContainer.NO_TRACK;
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
            case 1:
                f0_2.m(audioTrackContainer, "$audioContainer");
                f0_2.m(mediaInfo, "$audioMediaInfo");
                int noTrackForAudio = AudioTrackContainer.NO_TRACK;
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
            default:
                f0_2.m(audioTrackContainer, "$audioContainer");
                f0_2.m(mediaInfo, "$audioMediaInfo");
                int noTrackDefault = AudioTrackContainer.NO_TRACK;
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
        }
    }
}
