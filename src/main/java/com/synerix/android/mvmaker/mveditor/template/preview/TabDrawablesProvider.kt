/*
 * Builds, only when invoked, a log message that names the handler and includes the player error it
 * was given.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException

class TabDrawablesProvider(error: ExoPlaybackException) : () -> String {
    private val error: PlaybackException = error

    override fun invoke(): String {
        return "method->onPlayerErrorChanged [error = $error]"
    }

}
