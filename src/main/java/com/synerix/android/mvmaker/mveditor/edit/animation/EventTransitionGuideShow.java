/*
 * A transition that asks for the guide at a given index. It has value equality, so instances with
 * the same index compare equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import text.StringFormatter;

public final class EventTransitionGuideShow extends EventTransition {

    /**
     * The position of the guide to show, and the only field that equals and hashCode use.
     */
    public final int index;

    public EventTransitionGuideShow(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventTransitionGuideShow)) {
            return false;
        }
        EventTransitionGuideShow other = (EventTransitionGuideShow)obj;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringFormatter.buildString(new StringBuilder("EventTransitionGuideShow(index="), index, ")");
    }
}
