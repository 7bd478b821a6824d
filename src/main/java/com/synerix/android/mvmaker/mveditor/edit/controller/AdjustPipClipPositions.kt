/*
 * Runs on two picture-in-picture clips: it moves the second clip 3000 ms later and hands both to
 * the track container and the clip store. If another clip on the first clip's track starts too
 * soon after the second clip, it first looks for a track with room. When none has room, it shifts
 * the second clip only as far as that next clip allows. The final gap between the two clips goes
 * back to the caller through the shared long ref.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import kotlin.jvm.internal.Ref
import app.editor.persist.ClipStore

/**
 * The freeze ref is written only at the end of invoke, with the gap in milliseconds between the
 * second clip's in point and the first clip's out point.
 */
class AdjustPipClipPositions(private val `$controller`: EditorContext, private val `$freezeMs`: Ref.LongRef) : Function2<MediaInfo, MediaInfo, Unit> {
    override fun invoke(fstMediaInfo: MediaInfo, secMediaInfo: MediaInfo) {
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            val pipClips = project.pipClips
            val pipClips3 = pipClips.filter { it.pipUITrack == fstMediaInfo.pipUITrack }
            // This is the earliest clip on the first clip's track that starts after the second
            // clip starts, or null when there is none.
            val nearestLater = pipClips3.filter { it.inPointMs > secMediaInfo.inPointMs }.minByOrNull { it.inPointMs }
            // A plain 3000 ms shift would collide with that clip. For example, if the second clip
            // ends at 10000 and the next starts at 12000, the gap is 2000, so a track search
            // begins.
            if (nearestLater != null && nearestLater.inPointMs - secMediaInfo.outPointMs <= 3000L) {
                // Look for a track where the shifted clip fits without overlapping
                var track = 1
                var placed = false
                // Tracks 1 to 5 are tried in order. A track is skipped only if one of its clips
                // overlaps the span from the first clip's in point to the second clip's end plus
                // 3000 ms, and an empty track is taken at once.
                while (track < 6) {
                    val trackClips = pipClips.filter { it.pipUITrack == track }
                    if (trackClips.isNotEmpty()) {
                        val inPointMs = fstMediaInfo.inPointMs
                        val endMs = secMediaInfo.outPointMs + 3000L
                        if (trackClips.any { it.inPointMs <= endMs && it.outPointMs >= inPointMs }) {
                            track++
                            continue
                        }
                    }
                    if (track > fstMediaInfo.pipUITrack) {
                        // The list cannot be empty here, because nearestLater was taken from it.
                        val maxTrack = pipClips.maxOf { it.pipUITrack }
                        if (maxTrack < 5) {
                            // Insert a new track right at the current one by pushing the others down
                            track = fstMediaInfo.pipUITrack
                            for (clip in pipClips) {
                                if (clip.pipUITrack >= track) {
                                    clip.pipUITrack = clip.pipUITrack + 1
                                }
                            }
                        }
                    }
                    fstMediaInfo.pipUITrack = track
                    secMediaInfo.pipUITrack = track
                    secMediaInfo.inPointMs += 3000L
                    secMediaInfo.outPointMs += 3000L
                    placed = true
                    break
                }
                if (!placed) {
                    // No free track: shift only up to the next clip on the same track
                    val shiftMs = nearestLater.inPointMs - secMediaInfo.outPointMs - 1L
                    secMediaInfo.inPointMs += shiftMs
                    secMediaInfo.outPointMs += shiftMs
                }
            } else {
                // No nearby later clip, so the fixed 3000 ms shift fits on the current track.
                secMediaInfo.inPointMs += 3000L
                secMediaInfo.outPointMs += 3000L
            }
        }
        val timelinePixelsPerMs = `$controller`.trackView.timelinePixelsPerMs
        `$controller`.pipTrackContainer.updateSplitClips(fstMediaInfo, secMediaInfo, timelinePixelsPerMs)
        // Example: the first clip ends at 5000 and the shifted second clip starts at 8000, so the
        // ref gets 3000.
        `$freezeMs`.element = secMediaInfo.inPointMs - fstMediaInfo.outPointMs
        ClipStore.recordClipPairChange(fstMediaInfo, secMediaInfo)
    }
}
