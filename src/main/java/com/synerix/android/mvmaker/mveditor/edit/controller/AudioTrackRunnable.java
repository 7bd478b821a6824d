/*
 * Holds an AudioTrackContainer and a MediaInfo and, when run, makes the container click the clip
 * of that MediaInfo with the flag true. Both references are fixed at construction, so each run
 * repeats the same call on the same objects.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackRunnable implements Runnable {
    /**
     * Values other than 0 and 1 behave exactly like 1.
     */
    public final int kind;
    public final AudioTrackContainer audioContainer;
    public final MediaInfo audioMediaInfo;

    /**
     * The arguments come in the order container, media, kind, which differs from the field order.
     */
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
        // handed to Intrinsics.checkNotNullParameter first.
        switch (this.kind) {
            case 0:
                // Case 0 passes only the container to Intrinsics.checkNotNullParameter. The other kinds also pass mediaInfo.
                Intrinsics.checkNotNullParameter(audioTrackContainer, "$audioClipContainer");
                int noTrackForClip = AudioTrackContainer.NO_TRACK;
                // A null mediaInfo is not rejected in this case and is handed to clickClipByMedia
                // as is.
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(audioTrackContainer, "$audioContainer");
                // Here a null mediaInfo throws before the click, naming "$audioMediaInfo".
                Intrinsics.checkNotNullParameter(mediaInfo, "$audioMediaInfo");
                int noTrackForAudio = AudioTrackContainer.NO_TRACK;
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(audioTrackContainer, "$audioContainer");
                Intrinsics.checkNotNullParameter(mediaInfo, "$audioMediaInfo");
                int noTrackDefault = AudioTrackContainer.NO_TRACK;
                audioTrackContainer.clickClipByMedia(mediaInfo, true);
                return;
        }
    }
}
