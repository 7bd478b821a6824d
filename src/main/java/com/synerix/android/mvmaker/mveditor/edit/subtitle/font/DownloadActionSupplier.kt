/*
 * Returns a value chosen by an integer key when invoked: key 0 gives the download-failure log
 * text, and every other key defers to p0_2; the companion holds one shared instance per key.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import androidx.lifecycle.p0_2

class DownloadActionSupplier(private val key: Int) : Function0<Any> {
    override fun invoke(): Any {
        // onFontDownloadComplete passes FAILURE_MESSAGE to CommonUtils.logError, so key 0 supplies
        // that log line.
        return when (key) {
            0 -> "method->triggerNextDownloadAction fail to download"

            else -> p0_2<Any?>()
        }
    }

    companion object {

        val FAILURE_MESSAGE = DownloadActionSupplier(0)

        @JvmField val TOAST_STATE = DownloadActionSupplier(1)

        @JvmField val LIFECYCLE_STATE = DownloadActionSupplier(2)

    }
}
