/*
 * Builds a lazily evaluated log message that embeds the playback error's string form.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import com.google.android.exoplayer2.ExoPlaybackException

class PlayerErrorMessage(private val error: ExoPlaybackException) : () -> String {
    override fun invoke(): String {
        return "method->onPlayerError [error = $error]"
    }
}
