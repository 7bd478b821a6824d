package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.base.viewmodel.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import vfx.VfxResource
import java.io.File

suspend fun BackgroundArchive.downloadBackground(
    tempFile: File,
    url: String
) {
    // collect suspends until startDownload and every coroutine launched in this producer scope
    // have finished.
    channelFlow<VfxResource> {
        startDownload(this, tempFile, url)
    }.collect(EventCollector(this, 7))

}

/**
 * Downloads a cloud background's picture into tempFile and reports each DownloadState as a status
 * on the channel (DownloadResultCollector); once the file is moved into dirPath, FileReceivedHandler
 * stores its path on the bean and sends the final EXTRACT status.
 */
suspend fun BackgroundArchive.startDownload(
    channel: ProducerScope<VfxResource>,
    tempFile: File,
    url: String
) {
    ResDownloader.download(tempFile, url)
        .collect(DownloadResultCollector(channel, this, tempFile, FileReceivedHandler(channel, this)))
}

/**
 * The coroutine block a background item's click launches: downloads the picture at url through
 * a temp file in dir (see downloadBackground). continuation is the compiled callers' unused slot.
 */
class DownloadBackgroundJob(
    private val archive: BackgroundArchive,
    private val dir: File,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tempFile = File(dir, url.substringAfterLast('/') + ".tmp")
        archive.downloadBackground(tempFile, url)
    }
}
