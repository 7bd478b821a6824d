package ui.widget;

import androidx.core.widget.NestedScrollView;

/**
 * Callback when scrolling happens.
 */

public interface ScrollCallback {
    /**
     * Called with the view whose scroll position changed.
     */
    void onScroll(NestedScrollView nestedScrollView);
}
