/*
 * Runnable posted for a trim step. It refreshes the track's thumbnail sequences and then the frame
 * selection controller when one is set. Only after that does it call applyTrim with the stored
 * view, index and fromStart, so the trim reads the strip as it stands after those refreshes.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import android.view.View;

public final class ClipFrameRefreshRunnable implements Runnable {
    public final int mode;
    public final ClipFrameListManager manager;
    public final View view;
    public final int index;
    /**
     * true seeks to the visible start with no indicator change, and false seeks to the visible end
     * and moves the trim indicator.
     */
    public final boolean fromStart;

    public ClipFrameRefreshRunnable(ClipFrameListManager manager, View view, int index, boolean fromStart, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.view = view;
        this.index = index;
        this.fromStart = fromStart;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.manager.trackView.refreshThumbnailSequences();
                EngineHolder engineHolder = this.manager.frameSelectionController;
                if (engineHolder != null) {
                    engineHolder.refresh();
                }
                this.manager.applyTrim(this.view, this.fromStart, this.index);
                return;
            }
            default: {
                this.manager.trackView.refreshThumbnailSequences();
                EngineHolder engineHolder = this.manager.frameSelectionController;
                if (engineHolder != null) {
                    engineHolder.refresh();
                }
                this.manager.applyTrim(this.view, this.fromStart, this.index);
                return;
            }
        }
    }
}
