/*
 * Two argument-free transitions, START and END, compared by identity because neither this class
 * nor EventTransition overrides equals.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

public final class EventTransitionSimple extends EventTransition {

    public static final EventTransitionSimple START;

    public static final EventTransitionSimple END;

    static {
        START = new EventTransitionSimple();
        END = new EventTransitionSimple();
    }
}
