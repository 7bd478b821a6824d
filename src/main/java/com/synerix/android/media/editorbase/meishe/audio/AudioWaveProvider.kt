/*
 * Holds shared audio-wave resources, each built lazily on first use: a 50 MiB LRU disk cache for
 * wave samples, a separate store for their info files, and the pixel width of 32dp.
 * AudioSupport.appContext must be ready before any of them is first read.
 */
package com.synerix.android.media.editorbase.meishe.audio

import android.util.TypedValue
import cache.CompressUiState
import cache.DiskCacheHolder
import disk.LruDiskCache

internal val waveCache by lazy {
    DiskCacheHolder(
        LruDiskCache(
            CompressUiState(
                AudioSupport.appContext,
                "audio_wave_disk_cache",
                false,
                false,
            ),
            50L * 1024 * 1024
        )
    )
}

internal val infoCache by lazy {
    CompressUiState(AudioSupport.appContext, "audio_wave_info_disk_cache", true, true)
}

internal val loadFailureMessage: () -> String = {
    "loadFromDiskCache failed"
}

/**
 * Uses the current screen density; for example, at density 2.0 this is 64f pixels.
 */
internal val thirtyTwoDp by lazy {
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        32f,
        AudioSupport.appContext.resources.displayMetrics
    )
}
