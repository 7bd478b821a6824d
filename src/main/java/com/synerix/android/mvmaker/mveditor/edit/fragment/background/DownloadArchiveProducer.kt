/*
 * Downloads a resource from a URL into a temp file and reports on the channel of the producer it
 * runs in. Download states go to a DownloadStateCollector, which gets this channel, the archive,
 * the file and a ProgressCallback. Any exception becomes an ABSENT copy of the archive, so the
 * receiver sees failure as a value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.util.Log
import asset.VfxResource
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.ResDownloader
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import logging.LogConfig

class DownloadArchiveProducer(
    private val featureCache: BackgroundArchive,
    private val downloadUrl: String,
    private val tempFile: File
) {
    /**
     * As an extension on ProducerScope, send and the callbacks reach this producer's channel.
     */
    suspend fun ProducerScope<BackgroundArchive>.invokeSuspend() {
        val callback = ProgressCallback(this, featureCache)
        val file = tempFile
        try {
            // Level 3 is Log.DEBUG
            if (LogConfig.isLoggable(3)) {
                val message = "suspend fun download() start:url = $downloadUrl"
                Log.d("BackgroundArchive", message)
                // The start message is also written to the file log when that is enabled.
                if (LogConfig.writeToFile) {
                    LogHelper.log("BackgroundArchive", message)
                }
            }
            ResDownloader.download(file, downloadUrl)
                .collect(DownloadStateCollector(this, featureCache, file, callback))
        } catch (e: Exception) {
            // The exception is not rethrown, so this message is the only failure signal.
            send(featureCache.copy(VfxResource.ABSENT))
        }
    }

}
