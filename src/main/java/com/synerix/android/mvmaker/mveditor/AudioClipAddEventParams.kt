/*
 * Writes the parameters for an added audio clip into the Bundle it is given: the time, the audio
 * type, the trimmed duration and a cut flag.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class AudioClipAddEventParams(
    private val timeText: String,
    private val info: MediaInfo,
    private val trimDurationText: String,
    private val trimmed: Boolean
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as Bundle).putString("time", timeText)
        p1.putString("type", info.getAudioType())
        p1.putString("duration", trimDurationText)
        // The trimmed flag becomes the string "yes" or "no" rather than a boolean extra.
        p1.putString("is_cut", if (trimmed) "yes" else "no")
        return Unit
    }
}
