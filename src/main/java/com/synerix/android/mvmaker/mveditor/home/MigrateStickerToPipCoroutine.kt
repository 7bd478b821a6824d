/*
 * Converts each sticker of a history project into a picture-in-picture MediaInfo and prepends the
 * results to the project's pip list. Each item keeps the sticker's timing, track, rotation and
 * translation. Its resolution is read from the file and combined with the sticker scale against
 * the timeline resolution. Stickers with no image path, or whose file info cannot be read, are
 * dropped.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.util.Log
import com.synerix.android.lib.log.FileLogger
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.util.AvFileInfoHelper
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.util.ErrorMessageProvider
import logging.AppLog

class MigrateStickerToPipCoroutine(
    private val owner: HomeFragmentBase,
    private val history: HistoryProject,
    private val project: MediaEditProject,
) {
    fun run() {
        // A null sticker list leaves result null, so nothing is added, but pipList is still
        // created below.
        val result = history.stickerList?.map {
            val mediaInfo = MediaInfo()
            // A missing or empty path returns null for this sticker, and filterNotNull removes it.
            mediaInfo.localPath = it.imagePath?.takeIf { localPath -> localPath.isNotEmpty() }
                ?: return@map null
            // For example, in 2000 and out 5000 give 3000 ms.
            mediaInfo.durationMs = it.getOutPointMs() - it.getInPointMs()
            // A type of pic gives media type 1, and every other type gives 3.
            mediaInfo.mediaType = if (it.type == "pic") {
                1
            } else {
                3
            }
            mediaInfo.backgroundInfo.apply {
                // Eight zero hex digits mean zero alpha, so the background is fully transparent.
                colorValue = "#00000000"
                rotation = it.rotationZ
                transX = it.translation?.x ?: 0f
                transY = it.translation?.y ?: 0f

                if (AppLog.isLoggable(4)) {
                    val msg =
                        "method->migrateStickerToPip stickerInfo: $it"
                    Log.i("StickerToPipHelper", msg)
                    if (AppLog.saveToFile) {
                        FileLogger.info("StickerToPipHelper", msg)
                    }
                }
            }
            mediaInfo.placeOnTimelineUntilEnd(
                it.getInPointMs(),
                it.getOutPointMs()
            )
            mediaInfo.pipUITrack = it.track
            mediaInfo.pipSource = 1
            // Reading file info can throw. Failure sets resolution to -1 to -1, which drops only
            // this sticker instead of stopping the whole migration.
            runCatching {
                val assetMetaData = AvFileInfoHelper.getAVFileInfo(
                    StreamingContextProvider.get(),
                    mediaInfo.localPath,
                    0
                )
                val dimension = assetMetaData.getVideoStreamDimension(0)
                val rotation = assetMetaData.getVideoStreamRotation(0)
                mediaInfo.streamRotation = rotation
                // Rotation 1 or 3 swaps the dimensions, so a 1920x1080 stream becomes 1080x1920.
                if (rotation == 1 || rotation == 3) {
                    mediaInfo.resolution = dimension.height to dimension.width
                } else {
                    mediaInfo.resolution = dimension.width to dimension.height
                }
                if (AppLog.isLoggable(3)) {
                    val msg = "updateFormat: $mediaInfo"
                    Log.d("StickerToPipHelper", msg)
                    if (AppLog.saveToFile) {
                        FileLogger.debug("StickerToPipHelper", msg)
                    }
                }
            }.onFailure { e ->
                mediaInfo.resolution = -1 to -1
                AppLog.error("StickerToPipHelper", ErrorMessageProvider(e))
            }
            // The else branch yields null for stickers with an unreadable resolution.
            if (mediaInfo.resolution.first != -1 && mediaInfo.resolution.second != -1) {
                mediaInfo.backgroundInfo.apply {
                    val scale = it.scale
                    val resolution = mediaInfo.resolution
                    val timelineResolution = project.timeline.videoRes
                    // Without a positive timeline resolution, scaleX and scaleY are left
                    // untouched, but the item is still kept.
                    if (timelineResolution != null && timelineResolution.imageWidth > 0
                        && timelineResolution.imageHeight > 0
                    ) {
                        // For example, scale 0.5 with a 540x960 file on a 1080x1920 timeline gives
                        // ratios 0.5 and 0.5, so 0.5 × 0.5 = 0.25.
                        var realScale = scale * maxOf(
                            resolution.first * 1.0f / timelineResolution.imageWidth,
                            resolution.second * 1.0f / timelineResolution.imageHeight
                        )
                        // A zero or negative result, such as from a zero sticker scale, is clamped
                        // to 0.01.
                        if (realScale <= 0f) {
                            realScale = 0.01f
                        }
                        scaleX = realScale
                        scaleY = realScale

                        if (AppLog.isLoggable(4)) {
                            val msg =
                                "method->migrateStickerToPip  scaleX: $scaleX scaleY: $scaleY "
                            Log.i("StickerToPipHelper", msg)
                            if (AppLog.saveToFile) {
                                FileLogger.info("StickerToPipHelper", msg)
                            }
                        }
                    }
                }
                mediaInfo
            } else {
                null
            }
        }?.filterNotNull()
        // pipList becomes non-null even when no sticker converts.
        if (history.pipList == null) {
            history.pipList = arrayListOf()
        }
        result?.takeIf { it.isNotEmpty() }?.let {
            // Index 0 places the migrated items before existing pip items, in sticker order.
            history.pipList?.addAll(0, it)
        }
    }
}
