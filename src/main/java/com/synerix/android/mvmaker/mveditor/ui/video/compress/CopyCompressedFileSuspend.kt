/*
 * Moves a finished compression output from its temp file into the compressed-videos cache and
 * points the clip at the copy. It records the source hash, source path, new path, trim start and
 * duration in the compress table. Afterwards it refreshes the media repository, updates the clip's
 * format and awaits flushOnMain.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.appContext
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.flushOnMain
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.streamingContext
import com.synerix.android.mvmaker.mveditor.ui.video.compress.VideoCompressor.tempVideoFile
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import reporting.ErrorReporter
import app.util.CommonUtils
import java.io.File

internal class CopyCompressedFileSuspend(
    private val compressedMedia: MediaInfo,
    private val tempFile: File,
    private val sourcePath: String,
    private val startTimeMs: Long,
    private val durationMs: Long
) {

    suspend operator fun invoke() {
        // A millisecond timestamp names each output in the compressed videos' folder.
        val destFile = File(
            "${CompressResourceFactory.videoCacheDir()}/${System.currentTimeMillis()}.mp4"
        )
        val source = tempFile
        val clip = compressedMedia
        val sourceFile = sourcePath
        val copyStartTimeMs = startTimeMs
        val copyDurationMs = durationMs
        // runCatching swallows any copy, delete or database error, so the steps after this block
        // always run. A mid-way failure keeps whatever earlier steps already did, such as a copied
        // file without a database row.
        runCatching {
            source.copyTo(destFile, true)
            clip.localPath = destFile.canonicalPath
            source.delete()
            // This is cleared so the shared reference no longer names the deleted temp file.
            tempVideoFile = null
            AppDatabaseHolder.getDatabase().compressDao().insertAll(
                MediaCompressBean(
                    ErrorReporter.hashOf(sourceFile),
                    sourceFile,
                    clip.localPath,
                    "Video",
                    copyStartTimeMs,
                    copyDurationMs
                )
            )
        }
        MediaRepository.lock.refresh(appContext)
        // The callback passed to updateFormat sets the clip's localPath back to the original
        // source path.
        MediaRepository.updateFormat(streamingContext, compressedMedia) {
            clip.localPath = sourceFile; Unit
        }
        CommonUtils.d("VideoCompressor") {
            val length = destFile.length()
            "Compile finish: , destFile: $destFile($length)"
        }
        flushOnMain()
    }
}
