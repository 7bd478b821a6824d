/*
 * Loads one media file into the view model's timeline for preview. It waits for the project
 * manager to import the file, binds the timeline to the live window and appends the clip. It then
 * resizes the timeline to its own resolution, seeks to the start and reports the duration in
 * milliseconds to the caller.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.meicam.sdk.NvsLiveWindow
import tools.TimelineUtils.seekTimeline
import tools.videoTrack
import app.util.CommonUtils

suspend fun MediaPreviewViewModel.previewMedia(
    mediaPath: String,
    liveWindow: NvsLiveWindow,
    initializedAction: (Int) -> Unit
) {
    // Without a timeline nothing is imported and initializedAction is never called.
    if (timeline == null) {
        return
    }

    // Suspends until importMedia resumes the continuation; the timeline is read again afterwards
    // and the call returns if it is null by then.
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { StreamingProjectManager.importMedia(mediaPath, it) }
    val timeline = timeline ?: return
    StreamingContextProvider.getStreamingContext().connectTimelineWithLiveWindow(timeline, liveWindow)
    timeline.videoTrack().appendClip(mediaPath)
    val width = timeline.videoRes.imageWidth
    val height = timeline.videoRes.imageHeight
    if (CommonUtils.isLoggable(4)) {
        "method->previewMedia width: $width height: $height".let {
            Log.i("MediaPreviewViewModel", it)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MediaPreviewViewModel", it)
            }
        }
    }
    timeline.changeVideoSize(width, height)
    seekTimeline(-1L, timeline, 0)
    // The duration is divided by 1000 before the Int conversion, so 5,000,000 becomes 5000.
    val durationMs = (timeline.duration / 1000).toInt()
    initializedAction.invoke(durationMs)
}
