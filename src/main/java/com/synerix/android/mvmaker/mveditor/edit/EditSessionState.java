package com.synerix.android.mvmaker.mveditor.edit;

import app.timeline.TransitionType;

public final class EditSessionState {

    public int index;

    public TransitionType mode;

    public long startTime;

    public long endTime;


    /** Clears the time range and restores the default mode. */
    /** Brings the state back to no transition selected (same as reset). */
    public final void refresh() {
        reset();
    }

    public final void reset() {
        // Both ends use -1 as the unset marker, so zero stays a valid time.
        this.startTime = -1;
        this.endTime = -1;
        this.mode = TransitionType.Normal;
        this.index = 0;
    }

    // The preview target's parts under the names the live window controller reads.
    public TransitionType getType() { return mode; }

    /** The clip whose following transition is previewed. */
    public int getTransition() { return index; }

    public long getStart() { return startTime; }

    public long getEnd() { return endTime; }
}
