/*
 * Watches the platform's recording configuration changes and records in AudioRecorderV2 when any
 * of them reports a silenced client.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.Iterator;
import java.util.List;

public final class RecordingConfigCallback extends AudioManager.AudioRecordingCallback {
    public final AudioRecorderV2 recorder;

    public RecordingConfigCallback(AudioRecorderV2 audioRecorderV2) {
        this.recorder = audioRecorderV2;
    }

    // Marks the recorder once any active recording reports that its client is silenced.
    @Override
    public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> list) {
        Object obj;
        // Nothing is done for a null or empty list, or once clientSilenced is already true; this
        // class only sets the flag and never clears it.
        if (list != null && list.size() > 0 && !this.recorder.clientSilenced) {
            Iterator<AudioRecordingConfiguration> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // The loop stops at the first silenced configuration; obj is null only when none
                // is silenced.
                if (((AudioRecordingConfiguration) obj).isClientSilenced()) {
                    break;
                }
            }
            AudioRecordingConfiguration audioRecordingConfiguration = (AudioRecordingConfiguration) obj;
            if (audioRecordingConfiguration != null) {
                this.recorder.clientSilenced = true;
            }
        }
    }
}
