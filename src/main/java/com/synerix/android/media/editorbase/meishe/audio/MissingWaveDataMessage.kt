/*
 * Builds the missing-wave-data message, naming the download URL, only when invoked.
 */
package com.synerix.android.media.editorbase.meishe.audio

internal class MissingWaveDataMessage(private val audioWaveDownloadUrl: String) : () -> String {
    override fun invoke(): String = "wave data is null, $audioWaveDownloadUrl"
}
