package com.synerix.android.mvmaker.mveditor.ui.video.compress

/** The Java row class under its own name, so the factory below can reach its constructor. */
private typealias CompressRow = MediaCompressBean

/**
 * A MediaCompressV2 row with the defaults the Kotlin callers leave out: updated now, no md5, not
 * VIP, a "Video" covering the whole source (trim 0, duration 0).
 */
fun MediaCompressBean(
    sourceId: Int,
    sourcePath: String,
    compressPath: String,
    type: String = "Video",
    trimStartMs: Long = 0L,
    trimDurationMs: Long = 0L,
    updateTime: Long = System.currentTimeMillis(),
    md5: String? = null,
    isVip: Boolean = false,
): MediaCompressBean = CompressRow(
    sourceId, sourcePath, compressPath, updateTime, md5, type, isVip, trimStartMs, trimDurationMs
)
