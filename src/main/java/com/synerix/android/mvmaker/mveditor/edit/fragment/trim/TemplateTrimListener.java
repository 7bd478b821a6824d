/*
 * Keeps a trim fragment's scroll gestures and the project preview in step: starting a scroll stops
 * playback, each scroll step while paused seeks the project, and ending a scroll resets the trim
 * view's progress to zero.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;

import x5.OnSeekListener;

public final class TemplateTrimListener implements OnSeekListener {

    public final TemplateVideoTrimFragment fragment;

    public final MediaInfo mediaInfo;

    public final MediaEditProject player;

    public TemplateTrimListener(TemplateVideoTrimFragment fragment, MediaInfo info,
                                MediaEditProject player) {
        this.fragment = fragment;
        this.mediaInfo = info;
        this.player = player;
    }

    @Override
    public final void onScroll() {
        // Only seek while paused; playback drives the position itself.
        if (!StreamingContextController.isPlaying()) {
            final long scrollTime = fragment.getScrollTimeMs();
            // The seek target is absolute but the scroll offset is clip-relative: with an in point
            // of 2000 ms and an offset of 500 ms, the preview seeks to 2500 while the label shows
            // 500.
            long seekTime = mediaInfo.getInPointMs() + scrollTime;
            fragment.updateTimeText(scrollTime);
            player.seekMs(seekTime);
        }
    }

    @Override
    public final void onScrollStart() {
        StreamingContextController.stop();
    }

    @Override
    public final void onScrollEnd() {
        fragment.getClipTrimView().setProgress(0f);
    }
}
