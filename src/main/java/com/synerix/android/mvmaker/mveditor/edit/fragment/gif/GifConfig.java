/*
 * Value holder for a GIF export: a time range in microseconds, a frames-per-second count and a
 * resolution value, all public and mutable. The Us accessors read and write the same startTimeUs
 * and endTimeUs fields that equals, hashCode and toString use, so either name may be used.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.gif;

import format.StringFormatter;

public final class GifConfig {
    /**
     * Both times are in microseconds; nothing here checks that the end comes after the start.
     */
    public long endTimeUs;
    public int fps;
    public int resolution;
    public long startTimeUs;

    /** Start of the GIF range (startTimeUs), as the GIF sheet names it. */
    public final long getStartUs() {
        return startTimeUs;
    }

    public final void setStartUs(long startUs) {
        this.startTimeUs = startUs;
    }

    /** End of the GIF range (endTimeUs). */
    public final long getEndUs() {
        return endTimeUs;
    }

    public final void setEndUs(long endUs) {
        this.endTimeUs = endUs;
    }

    /**
     * Equal only to another GifConfig with the same fps, resolution, start and end; a null
     * argument fails the instanceof test and gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GifConfig)) {
            return false;
        }
        GifConfig gifConfig = (GifConfig) obj;
        return this.fps == gifConfig.fps && this.resolution == gifConfig.resolution && this.startTimeUs == gifConfig.startTimeUs && this.endTimeUs == gifConfig.endTimeUs;
    }

    /**
     * Mixes the same four fields that equals compares, so equal configs get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.endTimeUs) + StringFormatter.combineHash(this.startTimeUs, com.mbridge.msdk.dycreator.baseview.a_2.c(this.resolution, Integer.hashCode(this.fps) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int fps = this.fps;
        int resolution = this.resolution;
        long startTimeUs = this.startTimeUs;
        long endTimeUs = this.endTimeUs;
        StringBuilder builder = com.mbridge.msdk.dycreator.baseview.a_2.r("GifConfigBean(fps=", fps, ", resolution=", resolution, ", startTimeUs=");
        builder.append(startTimeUs);
        builder.append(", endTimeUs=");
        builder.append(endTimeUs);
        builder.append(")");
        return builder.toString();
    }
}
