package com.synerix.android.mvmaker.mveditor.edit.music;

import java.util.ArrayList;

/**
 * Data for drawing a waveform. The fields are set from outside and start at zero or null.
 */
public final class AudioWaveform {
    public int barCount;
    public double durationSec;
    public int minHeight;
    public int maxHeight;
    public ArrayList samples;
}
