package tools

import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack

/**
 * The timeline's main (first) video track; a timeline without one gets it appended, so the
 * preview always has a track to put its clip on.
 */
fun NvsTimeline.videoTrack(): NvsVideoTrack =
    if (videoTrackCount() > 0) getVideoTrackByIndex(0) else appendVideoTrack()
