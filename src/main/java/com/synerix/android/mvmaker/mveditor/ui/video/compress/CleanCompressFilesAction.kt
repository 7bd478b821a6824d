/*
 * Deletes the compressor's temporary video file if it exists, clears that reference, and
 * recursively removes the worker handler's directory.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

suspend fun cleanCompressFiles() {
    VideoCompressor.tempVideoFile?.takeIf {
        it.exists()
    }?.delete()
    VideoCompressor.tempVideoFile = null
    VideoCompressor.lazyWorkerHandler.value
        .directory
        ?.deleteRecursively()
}
