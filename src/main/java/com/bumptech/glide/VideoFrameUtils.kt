package com.bumptech.glide

import com.meicam.sdk.NvsRational

/** Frame timing for MediaUtils' matting progress check. */
object VideoFrameUtils {
    /** Microseconds one frame lasts at [frameRate]; a missing or zero rate counts as 25 fps. */
    @JvmStatic
    fun getFrameDurationUs(frameRate: NvsRational?): Long {
        if (frameRate == null || frameRate.num <= 0 || frameRate.den <= 0) {
            return 40_000L
        }
        return 1_000_000L * frameRate.den / frameRate.num
    }
}
