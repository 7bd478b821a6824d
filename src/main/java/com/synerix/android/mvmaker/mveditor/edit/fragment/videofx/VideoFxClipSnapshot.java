/*
 * Bundles a panel fragment, a clip and a map given as a LinkedHashMap, so the map keeps insertion
 * order; the map is stored by reference, not copied.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

import com.synerix.android.media.editorbase.base.MediaInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoFxClipSnapshot {

    public final VideoFxBottomPanelFragment fragment;

    public final MediaInfo mediaInfo;

    public final Map effectMap;

    public VideoFxClipSnapshot(VideoFxBottomPanelFragment fragment,
                               MediaInfo mediaInfo,
                               LinkedHashMap inoutPoint) {
        this.fragment = fragment;
        this.mediaInfo = mediaInfo;
        this.effectMap = inoutPoint;
    }

}
