package com.synerix.android.mvmaker.mveditor.template.preview;

/**
 * Marker type. SlideshowGestureListener casts it to PreviewPageListener, so other implementations
 * would throw there.
 */
public interface PreviewListener {
    /** The layout has settled back to rest after a swipe that did not leave the page. */
    default void onSwitchPage() {
    }
}
