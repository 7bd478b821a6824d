/*
 * Builds the download-exception log text lazily, only when invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

internal final class DownloadErrorMessage(private val exception: Exception): Function0<Any> {
    override fun invoke(): Any {
        return "method->download e: " + exception
    }
}
