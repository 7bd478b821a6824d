/*
 * Maps a code to an error text: 0 for missing pixels-per-ms, 1 for a missing clip, anything else
 * for a null project.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

class ErrorMessageProvider(val type: Int): Function0<String> {
    override fun invoke(): String {
        return when (type) {
            0 -> {
                "missing timeline pixelsPerMs detail"
            }

            1 -> {
                "missing audio clip"
            }

            else -> {
                "editing project is Null"
            }
        }
    }
    /**
     * Shared instances for each code, with upper-case aliases pointing at the very same objects.
     */
    companion object {
        val missingPixelsPerMs = ErrorMessageProvider(0)
        val missingAudioClip = ErrorMessageProvider(1)
        val missingProject = ErrorMessageProvider(2)

        /** The same messages under the names the beat panel logs them by. */
        val MISSING_PIXELS_PER_MS = missingPixelsPerMs
        val MISSING_AUDIO_CLIP = missingAudioClip
        val MISSING_PROJECT = missingProject

    }
}
