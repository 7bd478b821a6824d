package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r1_2;

/**
 * The timer text starts at "00:00:0.0", and isEnabled starts true.
 */
public final class VoiceViewModel extends r1_2 {
    public int recordingState;
    public boolean isRecording;
    public final p0_2 timeText = new p0_2("00:00:0.0");
    public boolean isEnabled = true;
}
