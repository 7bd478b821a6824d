// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A sound clip; it keeps what every clip keeps. */
public class NvsAudioClip extends NvsClip {
    NvsAudioClip(NvsTrack track, String filePath, long trimIn, long trimOut) {
        super(track, filePath, trimIn, trimOut);
    }

    public void setFadeInDuration(long duration) {
        fadeInDuration = Math.max(0, duration);
    }

    public void setFadeOutDuration(long duration) {
        fadeOutDuration = Math.max(0, duration);
    }

    NvsAudioClip copyFor(NvsTrack track, long trimIn, long trimOut) {
        NvsAudioClip c = new NvsAudioClip(track, filePath, trimIn, trimOut);
        copyClipStateTo(c);
        return c;
    }
}
