// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** A sound effect on a clip, by its built-in name; its parameters are kept by NvsFx. */
public class NvsAudioFx extends NvsFx {
    final NvsClip clip;
    final String name;

    NvsAudioFx(NvsClip clip, String name) {
        this.clip = clip;
        this.name = name;
    }

    public int getIndex() {
        return clip == null ? -1 : clip.audioFxs.indexOf(this);
    }
}
