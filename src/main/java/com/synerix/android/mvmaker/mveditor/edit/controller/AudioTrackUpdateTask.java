/*
 * Runnable that selects one audio clip on an AudioEditController's audio track, with a follow-up
 * step chosen by the kind code fixed at construction. Every branch calls clickClipByMedia on the
 * controller's audioTrackContainer with the stored MediaInfo and true. Kinds 0 and 1 then refresh
 * the track view's beats, and kind 2 does nothing more. Any other kind first clears the
 * controller's draw component. The controller's fields are read when run executes, not when the
 * task is built.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;

public final class AudioTrackUpdateTask implements Runnable {
    /**
     * Picks the branch in run. Only 0, 1 and 2 have their own cases; every other value, negative
     * ones included, takes the default branch.
     */
    public final int kind;

    public final AudioEditController controller;

    public final MediaInfo mediaInfo;

    public AudioTrackUpdateTask(AudioEditController audioEditController, MediaInfo mediaInfo, int kind) {
        this.kind = kind;
        this.controller = audioEditController;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioEditController audioEditController = this.controller;
                MediaInfo mediaInfo = this.mediaInfo;
                int noTrack = AudioTrackContainer.NO_TRACK;
                audioEditController.audioTrackContainer.clickClipByMedia(mediaInfo, true);
                // The beat refresh runs after the selection call, and only in kinds 0 and 1.
                audioEditController.trackView.refreshBeats();
                return;
            case 1:
                AudioEditController audioEditController2 = this.controller;
                MediaInfo mediaInfo2 = this.mediaInfo;
                int noTrack2 = AudioTrackContainer.NO_TRACK;
                audioEditController2.audioTrackContainer.clickClipByMedia(mediaInfo2, true);
                audioEditController2.trackView.refreshBeats();
                return;
            case 2:
                AudioEditController audioEditController3 = this.controller;
                MediaInfo mediaInfo3 = this.mediaInfo;
                int noTrack3 = AudioTrackContainer.NO_TRACK;
                AudioTrackContainer audioTrackContainer = audioEditController3.audioTrackContainer;
                audioTrackContainer.clickClipByMedia(mediaInfo3, true);
                return;
            default:
                AudioEditController audioEditController4 = this.controller;
                MediaInfo mediaInfo4 = this.mediaInfo;
                DrawRectHandler2 drawRectHandler2 = audioEditController4.drawComponent;
                // In this branch the draw component is cleared before the click, so the selection
                // happens after clearDrawComponent; the other kinds leave the draw component as it
                // is.
                audioEditController4.clearDrawComponent(drawRectHandler2);
                int noTrack4 = AudioTrackContainer.NO_TRACK;
                audioEditController4.audioTrackContainer.clickClipByMedia(mediaInfo4, true);
                return;
        }
    }
}
