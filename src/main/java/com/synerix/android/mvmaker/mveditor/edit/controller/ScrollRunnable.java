package com.synerix.android.mvmaker.mveditor.edit.controller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted when the undo history strip is shown: brings the current snapshot's entry (the header
 * comes first, so it is at currentIndex + 1) into view. A strip that has just appeared jumps there;
 * one that was already shown scrolls smoothly.
 */
public final class ScrollRunnable implements Runnable {
    public final boolean wasHidden;
    public final LiveWindowViewController controller;
    public final int currentIndex;

    public ScrollRunnable(boolean wasHidden, LiveWindowViewController controller, int currentIndex) {
        this.wasHidden = wasHidden;
        this.controller = controller;
        this.currentIndex = currentIndex;
    }

    @Override
    public void run() {
        RecyclerView rvHistoryAction = controller.binding3.rvHistoryAction;
        int position = currentIndex + 1;
        if (wasHidden) {
            rvHistoryAction.scrollToPosition(position);
        } else {
            rvHistoryAction.smoothScrollToPosition(position);
        }
    }
}
