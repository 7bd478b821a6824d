/*
 * Stateless EditEvent carrying no data, used through its shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.template;

public final class ResetOperation extends EditEvent {
    public static final ResetOperation INSTANCE = new ResetOperation();
}
