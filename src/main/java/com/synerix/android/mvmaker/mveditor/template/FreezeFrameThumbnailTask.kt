/*
 * Gives each freeze-frame clip a still image taken from the nearest non-freeze clip before it. An
 * image source's file path is reused as is. For a video source, the frame at its out point is
 * decoded through the streaming SDK, saved as a JPEG and set as the freeze frame's local path.
 * Afterward a deep copy of the freeze frame, carrying the source's resolution, is passed with it
 * to MediaInfoUtils.applyResolution. Paths change in place on the project's MediaInfo objects, and
 * the work needs StreamingProjectManager to hold a current project.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.graphics.Bitmap
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.edit.MediaInfoUtils
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.meicam.sdk.NvsClip
import com.meicam.sdk.NvsVideoFrameRetriever
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * 为定格帧截取前一片段的画面并设置路径
 */
internal class FreezeFrameThumbnailTask(
    private val project: MediaEditProject,
    private val viewModel: TemplateViewModel
) {

    fun run() {
        val mediaInfos = project.mediaInfos
        mediaInfos.forEachIndexed { index, mediaInfo ->
            if (mediaInfo.isFreezeFrame) {
                // Precondition: a freeze frame needs a non-freeze clip before it. At index 0, or
                // after only freeze frames, last throws NoSuchElementException.
                val lastNonFreezeMediaInfo =
                    project.mediaInfos.subList(0, index).last { !it.isFreezeFrame }
                // Without a current streaming project this freeze frame is skipped, including the
                // resolution step.
                val currentStreamingProject =
                    StreamingProjectManager.currentProject ?: return@forEachIndexed
                val streamingContext = StreamingContextProvider.getStreamingContext()
                val frameRetriever: NvsVideoFrameRetriever? = streamingContext.createVideoFrameRetriever(
                    lastNonFreezeMediaInfo.localPath
                )
                // Zero tolerance asks the retriever for the frame at the exact requested time
                // rather than a nearby one.
                frameRetriever?.frameTimeTolerance = 0L
                // For an image source no frame is decoded, so the retriever is released unused.
                if (lastNonFreezeMediaInfo.isImage) {
                    mediaInfo.localPath = lastNonFreezeMediaInfo.localPath
                    frameRetriever?.release()
                } else {
                    val clipOf: NvsClip =
                        currentStreamingProject.getClipFor(lastNonFreezeMediaInfo)
                            ?: run {
                                // A source with no clip in the streaming project releases the
                                // retriever and skips this freeze frame entirely.
                                frameRetriever?.release()
                                return@forEachIndexed
                            }
                    // With a speed curve, the timeline out point is mapped to the clip's own time
                    // and divided by 1000; otherwise trimOutMs is used.
                    val c = if (lastNonFreezeMediaInfo.speedInfo.speedCurveInfo != null) {
                        clipOf.GetClipPosByTimelinePosCurvesVariableSpeed(lastNonFreezeMediaInfo.outPointUs) / 1000
                    } else {
                        lastNonFreezeMediaInfo.trimOutMs
                    }
                    // Clamped into 0..durationMs, then multiplied by 1000 for the retriever. For
                    // example, c = 12000 with durationMs 10000 gives 10,000,000, and c = -5 gives
                    // 0.
                    val trimOutMs =
                        min(
                            max(0, c),
                            lastNonFreezeMediaInfo.durationMs
                        ) * 1000
                    // The frame is requested at the source clip's height, taken from
                    // resolution.second.
                    val bitmap = frameRetriever?.getFrameAtTimeWithCustomVideoFrameHeight(
                        trimOutMs,
                        lastNonFreezeMediaInfo.resolution.second.toInt(),
                    )
                    // A null retriever or bitmap leaves the freeze frame's path unchanged, but the
                    // resolution step below still runs.
                    frameRetriever?.release()
                    bitmap?.let {
                        val imagePath = StickFileUtils.createCoverPath()
                        val bos = BufferedOutputStream(FileOutputStream(imagePath))
                        // Written as JPEG at quality 80 to a fresh path from
                        // StickFileUtils.createCoverPath, which then becomes the freeze frame's
                        // local path.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                        bos.flush()
                        bos.close()
                        mediaInfo.localPath = imagePath
                    }
                }
                // Reached for both image and video sources.
                val cloneVideo: MediaInfo = mediaInfo.deepCopy()
                cloneVideo.resolution =
                    lastNonFreezeMediaInfo.resolution.first to lastNonFreezeMediaInfo.resolution.second
                MediaInfoUtils.applyResolution(cloneVideo, mediaInfo)
            }
        }
    }
}
