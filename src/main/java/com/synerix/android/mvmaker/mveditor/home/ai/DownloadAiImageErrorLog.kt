/*
 * Builds, only when invoked, the log line that reports a throwable from downloadAiImage.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class DownloadAiImageErrorLog(private val throwable: Throwable) : () -> String {

    override fun invoke() =
        "method->downloadAiImage exception: ${throwable.toString()}"

}
