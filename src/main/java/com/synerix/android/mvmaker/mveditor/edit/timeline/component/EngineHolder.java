package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

/**
 * What ClipFrameListManager keeps as its frameSelectionController: told to refresh after the
 * clip thumbnails are rebuilt (ClipFrameRefreshRunnable, TrackRefreshRunnable).
 */
public interface EngineHolder {
    void refresh();

    void reset();

    void update();
}
