package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

import com.meicam.sdk.NvsTimelineCompoundCaption;

/**
 * The first four callbacks default to no-ops. Subclasses must implement the six abstract ones.
 */
public abstract class ShotViewListenerAdapter {
    public void onCaptionChanged(NvsTimelineCompoundCaption caption) {
    }

    public void onSelectionCleared() {
    }

    public void onShotsCleared() {
    }

    public void onTextChanged(String str) {
    }

    /** A tap selected this object (DrawRect / DrawRectHandler2): handed to onShotSelected. */
    public final void onObjectSelected(Object shot) {
        onShotSelected(shot);
    }

    /** A tap landed on a text inside the selected compound caption: handed to onCaptionChanged. */
    public final void onTextSelected(NvsTimelineCompoundCaption caption) {
        onCaptionChanged(caption);
    }

    public abstract void onShotAdded(Object shot);

    public abstract void onShotRemoved(Object shot);

    public abstract void onShotSelected(Object shot);

    public abstract void onShotUpdated(Object shot);

    public abstract void onDragEnd();

    public abstract void onInteractionEnd();
}
