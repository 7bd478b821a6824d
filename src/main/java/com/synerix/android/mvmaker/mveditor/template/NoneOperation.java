/*
 * Stateless EditEvent, used through its single shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.template;

public final class NoneOperation extends EditEvent {
    public static final NoneOperation INSTANCE = new NoneOperation();
}
