package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

/**
 * Track slots of the audio tracks (type 3), read from the open project's audio clips. Tracks are
 * counted from 1; findTrack answers 0 as track when every track is taken over the span.
 */
object TrackLayoutHelper {
    private const val TYPE_AUDIO = 3

    private fun clipsOf(type: Int): List<MediaInfo> {
        val project = StreamingProjectManager.currentProject ?: return emptyList()
        return if (type == TYPE_AUDIO) project.audioClips.toList() else emptyList()
    }

    /** How many tracks the clips of [type] fill (at least one). */
    @JvmStatic
    fun getTrackCount(type: Int): Int {
        val maxIndex = clipsOf(type).maxOfOrNull { it.audioTrackIndex } ?: 0
        return maxOf(maxIndex + 1, 1)
    }

    /**
     * The first track (1-based) on which nothing of [type] overlaps [startMs, startMs + durationMs),
     * as (track count, track); the track is 0 when no existing track is free.
     */
    @JvmStatic
    fun findTrack(type: Int, startMs: Long, durationMs: Long): Pair<Int, Int> {
        val clips = clipsOf(type)
        val count = getTrackCount(type)
        val endMs = startMs + durationMs
        for (index in 0 until count) {
            val taken = clips.any {
                it.audioTrackIndex == index && it.inPointMs < endMs && it.outPointMs > startMs
            }
            if (!taken) {
                return Pair(count, index + 1)
            }
        }
        return Pair(count, 0)
    }

    @JvmStatic
    fun findFreeTrack(type: Int, startMs: Long, durationMs: Long): Pair<Int, Int> =
        findTrack(type, startMs, durationMs)
}
