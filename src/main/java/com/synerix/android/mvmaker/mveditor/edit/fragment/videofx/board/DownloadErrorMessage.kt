/*
 * Lazy log-message supplier that formats the download exception only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

class DownloadErrorMessage(
    private val e: Exception
) : () -> String {
    override fun invoke(): String = "method->download e: $e"
}
