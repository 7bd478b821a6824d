package com.applovin.impl;

import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;

/**
 * The program's deferred actions that carry one time value, posted to a view by its caller. kind
 * picks the action and the owner type.
 */
public final class DeferredTimeAction implements Runnable {
    public final Object owner;
    public final long value;
    public final int kind;

    public DeferredTimeAction(Object owner, long value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // DurationBottomDialog.setDuration: a preset or the opening value moves the ruler.
                // One ruler step is 100,000 us, counted from 100,000: 3,000,000 us is scale 29.
                DurationBottomDialog dialog = (DurationBottomDialog) owner;
                dialog.binding.rulerView.setScaleValue(value / 100000f - 1f);
                return;
            }
            case 3: {
                // TrackView.refreshClipAtOverlay: after a clip was taken off the video track, the
                // timeline goes to where that clip started (value is its in point in ms).
                TrackView trackView = (TrackView) owner;
                trackView.scrollToTargetPosition(value, false, false);
                return;
            }
            default:
                throw new IllegalStateException("DeferredTimeAction: no action for kind " + kind);
        }
    }
}
