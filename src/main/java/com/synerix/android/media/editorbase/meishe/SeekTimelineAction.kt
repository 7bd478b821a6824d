/*
 * Seeks the timeline to a position by delegating to StreamingContextController.seekTimeline,
 * passing the stored size mode and flags.
 */
package com.synerix.android.media.editorbase.meishe

import com.meicam.sdk.NvsTimeline

 class SeekTimelineAction(
    private val timeline: NvsTimeline,
    private val position: Long,
    private val videoSizeMode: Int,
    private val flags: Int
) : Function0<Unit> {
    override fun invoke(): Unit=StreamingContextController.seekTimeline(timeline, position, videoSizeMode, flags)
    }
