package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

/**
 * The timer text starts at "00:00:0.0", and isEnabled starts true.
 */
public final class VoiceViewModel extends ViewModel {
    public int recordingState;
    public boolean isRecording;
    public final p0_2 timeText = new p0_2("00:00:0.0");
    public boolean isEnabled = true;
    /** The timer text (timeText) as the recorder's progress handling sets it. */
    public final p0_2 recordDuration = timeText;
    /** Set while the microphone permission is being asked for; cleared when it is already held. */
    public boolean waitingForPermission;
    /** The track's scroll offset when the recording began; 0 until the first progress step takes it. */
    public int initialScrollX;
    /** Set once the track ran out of room and the recording is being stopped. */
    public boolean isStopping;
    /** Set once a recording was handed back as the result (the dialog then closes). */
    public boolean isCompleted;
}
