// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** Sample rate and channel count of a timeline's sound. */
public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;

    NvsAudioResolution copy() {
        NvsAudioResolution r = new NvsAudioResolution();
        r.sampleRate = sampleRate;
        r.channelCount = channelCount;
        return r;
    }
}
