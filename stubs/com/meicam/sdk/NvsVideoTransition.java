// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** The transition after a clip of a video track: built in, from a package or custom; its duration. */
public class NvsVideoTransition extends NvsFx {
    static final int TYPE_BUILTIN = 0;
    static final int TYPE_PACKAGE = 1;
    static final int TYPE_CUSTOM = 2;
    static final long DEFAULT_DURATION = 1_000_000L;

    final NvsVideoTrack track;
    final NvsClip sourceClip;
    final int type;
    final String name;
    final NvsCustomVideoTransition.Renderer renderer;
    long duration = DEFAULT_DURATION;
    int durationMode;

    NvsVideoTransition(NvsVideoTrack track, NvsClip sourceClip, int type, String name, NvsCustomVideoTransition.Renderer renderer) {
        this.track = track;
        this.sourceClip = sourceClip;
        this.type = type;
        this.name = name;
        this.renderer = renderer;
    }

    /** Sets the duration; mode tells how it is laid over the two clips and is kept as given. */
    public void setVideoTransitionDuration(long duration, int mode) {
        if (duration > 0) this.duration = duration;
        this.durationMode = mode;
    }
}
