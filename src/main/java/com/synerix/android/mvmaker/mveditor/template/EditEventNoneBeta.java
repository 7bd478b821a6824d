package com.synerix.android.mvmaker.mveditor.template;

/**
 * A field-less EditEvent shared through INSTANCE. It keeps Object's identity-based equality.
 */
public final class EditEventNoneBeta extends EditEvent {
    public static final EditEventNoneBeta INSTANCE = new EditEventNoneBeta();
}
