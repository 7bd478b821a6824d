/*
 * Lazily builds a log message from the failed download's throwable message, only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

class DownloadAudioErrorMessage(private val throwable: Throwable) : () -> Any {
    override fun invoke(): Any {
        return "method->downloadAudio message: ${throwable.message}"
    }
}
