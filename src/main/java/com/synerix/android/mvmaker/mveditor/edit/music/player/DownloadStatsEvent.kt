/*
 * Callable that records a finished download's elapsed time and a content-size bucket into a
 * Bundle.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.bumptech.glide.d_2

class DownloadStatsEvent(private val downloadTime: Long, private val state: DownloadState) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "time",
            d_2.F(downloadTime)
        )
        // This cast throws ClassCastException unless the state is DownloadSuccess, so invoke this
        // only after a successful download.
        val size = (state as DownloadSuccess).contentLength
        // Buckets are MiB ranges that include their lower bound: 2,500,000 bytes is not below
        // 2097152 but is below 3145728, so it gets "[2,3M)".
        val sizeLabel = when {
            size < 1048576L -> "[0,1M)"
            size < 2097152L -> "[1,2M)"
            size < 3145728L -> "[2,3M)"
            size < 5242880L -> "[3,5M)"
            size < 8388608L -> "[5,8M)"
            else -> "[8,INFINITY)"
        }
        bundle.putString("size", sizeLabel)
    }
}
