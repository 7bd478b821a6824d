package com.synerix.android.mvmaker.mveditor.edit.music;

import java.util.ArrayList;

/**
 * Levels for drawing a recording's waveform: the RMS of every windowSize samples of the first of
 * channelCount channels, kept in levels; sampleCount and sumSquares carry a window across blocks.
 */
public final class AudioWaveform {
    public int windowSize;
    public int channelCount;
    public int sampleCount;
    public double sumSquares;
    public ArrayList<Float> levels;
}
