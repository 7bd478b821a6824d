package ad

import com.meicam.sdk.NvsTimeline

/** A timeline in one line for the compile logs: duration, video size and frame rate, track counts. */
fun NvsTimeline.describe(): String {
    val res = videoRes
    val fps = videoFps
    return "duration=${duration}us, size=${res?.imageWidth}x${res?.imageHeight}, " +
        "fps=${fps?.num}/${fps?.den}, videoTracks=${videoTrackCount()}, audioTracks=${audioTrackCount()}"
}
