package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/** Where a new clip goes on a stacked track (the caption track, type 0). */
object TrackPlacement {
    /**
     * Gives (tracks in use, target track) for a clip from inPointMs lasting durationMs: the lowest
     * track whose clips leave that time free, or 0 when every track in use is taken there (a new
     * track must be inserted on top). With no clips yet the target is track 1.
     */
    @JvmStatic
    fun calculateTrackRange(@Suppress("UNUSED_PARAMETER") trackType: Int, inPointMs: Long, durationMs: Long): Pair<Int, Int> {
        val captions = StreamingProjectManager.currentProject?.captionList?.filterIsInstance<BaseCaptionInfo>()
            ?: emptyList()
        val tracksInUse = captions.maxOfOrNull { it.getTrack() } ?: 0
        if (tracksInUse == 0) {
            return Pair(0, 1)
        }
        val outPointMs = inPointMs + durationMs
        for (track in 1..tracksInUse) {
            val taken = captions.any {
                it.getTrack() == track && it.getInPointMs() < outPointMs && it.getOutPointMs() > inPointMs
            }
            if (!taken) {
                return Pair(tracksInUse, track)
            }
        }
        return Pair(tracksInUse, 0)
    }
}
