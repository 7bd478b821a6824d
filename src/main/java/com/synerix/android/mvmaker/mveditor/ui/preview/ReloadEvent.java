/*
 * MediaUiEvent with one shared INSTANCE and no fields.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

public final class ReloadEvent extends MediaUiEvent {
    public static final ReloadEvent INSTANCE = new ReloadEvent();
}
