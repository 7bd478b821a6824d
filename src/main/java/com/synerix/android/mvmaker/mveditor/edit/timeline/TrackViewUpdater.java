/*
 * Runs a clip refresh on a TrackView, for example when posted to a handler. run() chooses the
 * update by kind and passes the stored flags and info through unchanged. Kind 0 treats info as a
 * BaseCaptionInfo and calls TrackView.updateTextClip. Every other kind treats info as a MediaInfo
 * and calls TrackView.updatePipClip.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import com.synerix.android.media.editorbase.base.BaseInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;

public final class TrackViewUpdater implements Runnable {

    public final boolean trailingFlag;
    /**
     * Only 0 selects the caption path; any other value, negative ones included, selects the media
     * path.
     */
    public final int kind;
    public final TrackView trackView;
    public final boolean leadingFlag;
    /**
     * Must match kind: a caption info for kind 0 and a media info otherwise, or the cast in run
     * throws ClassCastException.
     */
    public final BaseInfo info;

    public TrackViewUpdater(TrackView trackView, boolean leadingFlag, BaseInfo info, boolean trailingFlag, int kind) {
        this.kind = kind;
        this.trackView = trackView;
        this.leadingFlag = leadingFlag;
        this.info = info;
        this.trailingFlag = trailingFlag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                boolean captionLeading = this.leadingFlag;
                TrackView captionTrackView = this.trackView;
                boolean captionTrailing = this.trailingFlag;
                BaseCaptionInfo baseCaptionInfo = (BaseCaptionInfo) this.info;
                // The flags keep their positions: the leading flag goes before the info and the
                // trailing flag after it.
                TrackView.updateTextClip(captionTrackView, captionLeading, baseCaptionInfo, captionTrailing);
                return;
            default:
                boolean mediaLeading = this.leadingFlag;
                TrackView mediaTrackView = this.trackView;
                boolean mediaTrailing = this.trailingFlag;
                MediaInfo mediaInfo = (MediaInfo) this.info;
                // Same argument order as the caption path, with the info cast to MediaInfo.
                TrackView.updatePipClip(mediaTrackView, mediaLeading, mediaInfo, mediaTrailing);
                return;
        }
    }
}
