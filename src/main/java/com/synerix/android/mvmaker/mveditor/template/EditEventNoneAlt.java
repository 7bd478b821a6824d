package com.synerix.android.mvmaker.mveditor.template;

/**
 * A field-less EditEvent exposed as INSTANCE. Without an equals override, it compares by
 * reference.
 */
public final class EditEventNoneAlt extends EditEvent {
    public static final EditEventNoneAlt INSTANCE = new EditEventNoneAlt();
}
