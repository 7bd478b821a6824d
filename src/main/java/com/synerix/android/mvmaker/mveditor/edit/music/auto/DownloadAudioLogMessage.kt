/*
 * Builds a log line on demand from the throwable's message, which may be null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

class DownloadAudioLogMessage(val throwable:Throwable):()->String{
    override fun invoke()="method->downloadAudio message: ${throwable.message}"
}
