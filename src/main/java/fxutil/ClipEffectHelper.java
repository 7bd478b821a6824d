package fxutil;

import com.meicam.sdk.NvsVideoClip;

/** The clip-fx lookups under the name the filter update calls (see clipfx.ClipEffectHelper). */
public final class ClipEffectHelper {
    private ClipEffectHelper() {
    }

    /** The index of the first raw fx of filter [type], or -1. */
    public static int findFxIndex(NvsVideoClip clip, String type) {
        return clipfx.ClipEffectHelper.indexOfFilter(clip, type);
    }
}
