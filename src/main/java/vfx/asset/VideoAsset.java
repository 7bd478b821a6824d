/*
 * Value type pairing an aspect ratio with one video string; both fields decide equality and the
 * hash.
 */
package vfx.asset;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAsset {
    public final float ratio;
    public final String video;

    public VideoAsset(float ratio, String str) {
        this.ratio = ratio;
        this.video = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAsset)) {
            return false;
        }
        VideoAsset videoAsset = (VideoAsset) obj;
        // Float.compare, not ==, so NaN ratios compare equal and 0.0 differs from -0.0.
        if (Float.compare(this.ratio, videoAsset.ratio) != 0) {
            return false;
        }
        // Two null video strings are treated as equal.
        return Intrinsics.areEqual(this.video, videoAsset.video);
    }

    public int hashCode() {
        // Ratio bit pattern times 31, plus the video string's hash or 0 when it is null.
        int floatToIntBits = Float.floatToIntBits(this.ratio) * 31;
        String str = this.video;
        return floatToIntBits + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "VideoAsset(ratio=" + this.ratio + ", video=" + this.video + ")";
    }

    /**
     * Supplies ratio 1.0 when only the video string is given.
     */
    public VideoAsset(String str) {
        this(1.0f, str);
    }
}
