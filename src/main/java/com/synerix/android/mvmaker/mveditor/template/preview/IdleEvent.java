/*
 * Field-less PreviewEvent with one shared INSTANCE, which is compared by identity.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

public final class IdleEvent extends PreviewEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
