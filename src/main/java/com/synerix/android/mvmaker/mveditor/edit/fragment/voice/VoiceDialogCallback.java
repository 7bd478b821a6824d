/*
 * Links a VoiceBottomDialog to the record listener and callback interfaces, holding only that
 * dialog and adding no methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import recording.RecordCallback;
import app.recording.RecordListener;

public final class VoiceDialogCallback implements RecordListener, RecordCallback {
    public final VoiceBottomDialog dialog;

    public VoiceDialogCallback(VoiceBottomDialog dialog) {
        this.dialog = dialog;
    }
}
