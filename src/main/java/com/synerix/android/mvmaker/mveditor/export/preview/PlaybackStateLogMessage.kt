/*
 * Lazy log-message supplier that builds the onPlaybackStateChanged error text with the given state
 * only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.export.preview

import text.StringFormatter

class PlaybackStateLogMessage(private val playbackState: Int) : () -> Any? {
    override operator fun invoke(): Any {
        return StringFormatter.concat(
            "method->onPlaybackStateChanged has error [playbackState = ",
            playbackState,
            "]"
        )
    }
}
