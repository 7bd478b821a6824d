/*
 * Builds a table indexed by TrackMode ordinal that gives TextMode 1, PipMode 2, VideoMode 3 and
 * AudioMode 4. Every other slot reads 0, as does any constant the loaded TrackMode lacks.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import track.TrackMode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$track$TrackMode;

    static {
        int[] modes = new int[TrackMode.values().length];
        try {
            // A missing constant raises NoSuchFieldError, which is caught so the remaining modes
            // are still filled in.
            modes[TrackMode.TextMode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.PipMode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.VideoMode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.AudioMode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$track$TrackMode = modes;
    }
}
