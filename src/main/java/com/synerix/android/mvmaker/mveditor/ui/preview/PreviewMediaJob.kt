package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.meicam.sdk.NvsTimeline
import tools.TimelineUtils.seekTimeline
import tools.videoTrack

/**
 * Loads the previewed media into the fragment's own timeline (MediaPreviewFragment.initView runs
 * it in lifecycleScope): imports the file, shows the timeline in the fragment's live window, puts
 * the clip on it at the media's size, shows its duration and stops at position 0.
 */
class PreviewMediaJob(
    private val mediaPath: String,
    private val timeline: NvsTimeline,
    private val fragment: MediaPreviewFragment,
    private val mediaInfo: MediaInfo
) {
    suspend fun start() {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
            StreamingProjectManager.importMedia(mediaPath, it)
        }
        // The fragment may have dropped or replaced its timeline while the import ran.
        if (fragment.timeline !== timeline) return
        StreamingContextProvider.getStreamingContext()
            .connectTimelineWithLiveWindowExt(timeline, fragment.binding.liveWindow)
        timeline.videoTrack().appendClip(mediaPath)
        val (width, height) = mediaInfo.resolution
        if (width > 0 && height > 0) {
            timeline.changeVideoSize(width, height)
        }
        seekTimeline(-1L, timeline, 0)
        fragment.updateDuration(timeline.duration / 1000)
    }
}
