/*
 * Lazily builds the downloadAudio error text; a null throwable message prints as "null".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

class DownloadAudioErrorLog(private val throwable: Throwable) : () -> Any? {
    override fun invoke(): Any? {
        return "method->downloadAudio message: ${throwable.message}"
    }
}
