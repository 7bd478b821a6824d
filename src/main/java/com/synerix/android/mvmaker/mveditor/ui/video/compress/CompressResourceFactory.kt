/*
 * Makes each instance a no-argument function that returns a resource chosen by its kind, with one
 * companion instance for each kind from 0 to 3. Kinds 0 and 1 return the image or video compress
 * directory under filesDir. Kind 2 returns a new CompressUiState, and any other kind a new
 * main-looper Handler. Each call builds a fresh object.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import android.os.Handler
import android.os.Looper
import storage.CompressUiState

/** Creates a compress resource by kind: image dir, video dir, file store or main-thread handler. */
class CompressResourceFactory(@JvmField val kind: Int) : () -> Any {

    fun compressDirPath(): String {
        return when (kind) {
            0 -> "${VideoCompressor.appContext.filesDir}/compress/image"
            else -> "${VideoCompressor.appContext.filesDir}/compress/video"
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> compressDirPath()
            1 -> compressDirPath()
            2 -> CompressUiState(VideoCompressor.appContext, "compressing_files", false, false)
            else -> Handler(Looper.getMainLooper())
        }
    }

    companion object {
        @JvmField
        val imageCacheDir = CompressResourceFactory(0)

        @JvmField
        val videoCacheDir = CompressResourceFactory(1)

        @JvmField
        val compressDb = CompressResourceFactory(2)

        @JvmField
        val mainHandler = CompressResourceFactory(3)
    }
}
