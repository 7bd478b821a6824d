/*
 * Compiles one media item to a GIF. A GifClipCompiler is given the temp file's canonical path as
 * output, its timeline is resized to the media resolution, and its video track is emptied and
 * given the media file as the only clip. The media info's speed and trim are applied to that clip,
 * the compiler is registered for compile callbacks, and the whole timeline is compiled with a GIF
 * encoder configuration. If the clip cannot be inserted, an error is logged and nothing is
 * compiled.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.util.Log
import app.timeline.TimelineUtils
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler
import com.synerix.android.mvmaker.mveditor.export.template.InsertClipErrorMessage
import com.meicam.sdk.NvsRational
import java.io.File
import java.util.Hashtable

class GifEncodeCoroutine(
    private val mediaInfo: MediaInfo,
    private val project: MediaEditProject,
    private val tempFile: File
) {
     fun invoke() {
        val encoder =
            GifClipCompiler(
                mediaInfo,
                project.stateFlow
            )
        val canonicalPath = tempFile.canonicalPath
        encoder.outputPath = canonicalPath
        encoder.timeline.apply {
            changeVideoSize(
                mediaInfo.resolution.first,
                mediaInfo.resolution.second
            )
        }.also {
            val track = TimelineUtils.getVideoTrack(encoder.timeline)
            // Clearing first leaves the media file as the only clip at position 0, so the compiled
            // range covers just that clip.
            track.removeAllClips()
            val clip = track.insertClip(mediaInfo.validFilePath, 0)
            if (clip == null) {
                CommonUtils.logError("GifClipCompiler", InsertClipErrorMessage(encoder))
            } else {
                // 1: speed curve, 2: constant speed, 0: unchanged
                when (mediaInfo.speedInfo.speedStatus) {
                    1 -> {
                        val speedCurveInfo = mediaInfo.speedInfo.speedCurveInfo
                        val curves = speedCurveInfo?.speed
                        // A curve status with null or empty curve data leaves the clip's speed as
                        // inserted.
                        if (!curves.isNullOrEmpty()) {
                            StreamingContextController.stopSync()
                            clip.changeCurvesVariableSpeed(
                                curves,
                                mediaInfo.speedInfo.keepAudioPitch
                            )
                        }
                    }
                    2 -> {
                        StreamingContextController.stopSync()
                        clip.changeSpeed(mediaInfo.speedInfo.speed.toDouble(), mediaInfo.speedInfo.keepAudioPitch)
                    }
                    // Status 0 resets to normal speed without keeping pitch; any other status
                    // value leaves speed as inserted.
                    0 -> {
                        StreamingContextController.stopSync()
                        clip.changeSpeed(1.0, false)
                    }
                }

                // Trim points change only when they differ from the clip's. The returned
                // microsecond value is stored back in milliseconds, e.g. 2,500,000 becomes 2500.
                if (mediaInfo.trimInUs != clip.trimIn) {
                    StreamingContextController.stopSync()
                    mediaInfo.trimInMs = clip.changeTrimInPoint(mediaInfo.trimInUs, true) / 1000
                }
                if (mediaInfo.trimOutUs != clip.trimOut) {
                    StreamingContextController.stopSync()
                    mediaInfo.trimOutMs =
                        clip.changeTrimOutPoint(
                            mediaInfo.trimOutUs,
                            true
                        ) / 1000
                }

                // The same compiler object is registered under both callback setters.
                encoder.streamingContext.setCompileCallback(encoder)
                encoder.streamingContext.setCompileCallback3(encoder)

                if (CommonUtils.isLoggable(3)) {
                    val message = "dstPath=$canonicalPath, resolution=${mediaInfo.resolution}"
                    Log.d("GifClipCompiler", message)
                    if (CommonUtils.logToFile) {
                        LogHelper.log("GifClipCompiler", message)
                    }
                }
                // Any compile already running is stopped before the new configuration is applied.
                StreamingContextController.stopCompile()

                val hashTable = Hashtable<String, Any>().also { table ->
                    table["fps"] = NvsRational(10, 1)
                    table["video encoder name"] = "gif"
                    table["gif stats mode"] = "diff"
                    // Output height goes on the streaming context itself, not into the
                    // configuration table.
                    encoder.streamingContext.customCompileVideoHeight = mediaInfo.resolution.second

                }

                encoder.streamingContext.setCompileConfigurations(hashTable)

                // Compiles from 0 through the timeline's full duration to the output path set
                // above.
                encoder.streamingContext.compileTimeline(encoder.timeline, 0, encoder.timeline.duration, encoder.outputPath, 256, 2, 0)
            }
        }
    }
}
