/*
 * Holds one timeline frame cell: source and target media, a thumbnail bitmap, a time and index
 * that start at -1, and a frame type that starts as Thumbnail.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame;

import android.graphics.Bitmap;

import com.synerix.android.media.editorbase.base.MediaInfo;

public final class FrameItem {
    public Bitmap thumbnail;
    public final MediaInfo sourceMedia;
    public final MediaInfo targetMedia;
    public long time;
    public FrameType type;
    public int index;

    public FrameItem(MediaInfo sourceMedia, MediaInfo mediaInfo) {
        this.sourceMedia = sourceMedia;
        this.targetMedia = mediaInfo;
        this.index = -1;
        this.time = -1L;
        this.type = FrameType.Thumbnail;
    }
}
