package com.synerix.android.mvmaker.mveditor.template;

/**
 * A stateless EditEvent reached through INSTANCE. It has no equals override, so it compares by
 * identity.
 */
public final class EditEventNone extends EditEvent {
    public static final EditEventNone INSTANCE = new EditEventNone();
}
