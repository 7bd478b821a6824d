/*
 * Sorts the given media into images and videos in VideoCompressor's shared lists, then compresses
 * each image on the IO dispatcher. For each image it stores a compress record, points the media's
 * format at the compressed file, and posts progress markers and a LoadTask to the main handler.
 * Videos are then handed to VideoCompressor starting from the first one, with the streaming
 * context's compile callbacks set to VideoCompressor. With no videos, the outcome is reported to
 * videoPage straight away and the compressor is released. The shared cancelled flag is checked
 * between steps to stop further work.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.applovin.impl.sdk.ImageCompileProgress
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.BitmapHelper
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import hashing.pathId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.LoadTask

suspend fun compileMedia(medias: List<MediaInfo>) {
    // Resetting all three lists first keeps entries from an earlier run out of this one.
    VideoCompressor.pendingCallbacks.clear()
    VideoCompressor.pendingMedias.clear()
    VideoCompressor.activeCompiles.clear()
    for (info in medias) {
        if (info.isImage) {
            VideoCompressor.activeCompiles.add(info)
        } else if (info.isVideo) {
            VideoCompressor.pendingMedias.add(info)
        }
    }
    val activeCompiles = VideoCompressor.activeCompiles
    if (activeCompiles.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            // Iterates a snapshot, so later changes to the shared list do not disturb the loop.
            activeCompiles.toList().forEachIndexed { index, info ->
                val path = info.localPath
                val compressPath = BitmapHelper.compressImage(path, true)
                VideoCompressor.getMainHandler().post(ImageCompileProgress(4))
                // A blank result means the image was not compressed, so the record and format
                // update are skipped; a LoadTask is still posted unless cancelled.
                if (compressPath.isNotBlank()) {
                    // A failed database insert is swallowed, and processing goes on as if it
                    // succeeded.
                    runCatching {
                        val sourceId = pathId(path)
                        AppDatabaseHolder.getDatabase().compressDao().insertAll(
                            MediaCompressBean(
                                sourceId = sourceId,
                                sourcePath = path,
                                compressPath = compressPath,
                                type = "Image"
                            )
                        )
                    }

                    VideoCompressor.getMainHandler().post(ImageCompileProgress(5))
                    if (!VideoCompressor.cancelled.get()) {
                        // localPath points at the compressed file while the format is updated; the
                        // trailing lambda sets it back to the original path.
                        info.localPath = compressPath
                        MediaRepository.lock.initialize(VideoCompressor.appContext)
                        MediaRepository.updateFormat(
                            VideoCompressor.streamingContext,
                            info
                        ) {
                            info.localPath = path; Unit
                        }
                        VideoCompressor.getMainHandler().post(ImageCompileProgress(6))
                    }
                }
                if (VideoCompressor.cancelled.get()) {
                    // Stops the remaining images only; the code after withContext still runs, and
                    // the video branch is guarded by its own cancelled check.
                    return@withContext
                }
                VideoCompressor.getMainHandler().post(LoadTask(compressPath, info, index, 7))
            }
        }
    }
    val pendingMedias = VideoCompressor.pendingMedias
    if (pendingMedias.isNotEmpty()) {
        if (!VideoCompressor.cancelled.get()) {
            VideoCompressor.streamingContext.apply {
                setCompileCallback(VideoCompressor)
                setCompileCallback3(VideoCompressor)
                // Only the first pending video is started here, and the index is reset so progress
                // is counted from zero.
                VideoCompressor.curCompressIndex = 0
                VideoCompressor.processMedias(pendingMedias[0])
            }
        }
    } else {
        // 完成回调
        val pendingCompileRecorded = VideoCompressor.pendingCallbacks
        val compressCallbackImp =
            VideoCompressor.videoPage

        // Any recorded pending callback turns the result into onFailure with that list; none means
        // onSuccess.
        if (pendingCompileRecorded.isEmpty()) {
            compressCallbackImp?.onSuccess()
        } else {
            compressCallbackImp?.onFailure(pendingCompileRecorded)
        }
        VideoCompressor.release()
    }
}
