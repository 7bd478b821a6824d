/*
 * Maps each DownloadState from a download flow to a VfxResource status on the producer channel. It
 * logs each state at debug level and, when enabled, to the file log. Progress sends DOWNLOAD with
 * the progress value, an error sends ABSENT with 0 and the last flag true, and any other state
 * sends a plain DOWNLOAD. Success sends DOWNLOAD with the third flag true, then moves the temp
 * file into owner.dirPath and passes the moved file to onDownloaded, whose status follows on the
 * same channel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import app.util.CommonUtils
import vfx.VfxResource
import java.io.File

class DownloadResultCollector(
    private val channel: ProducerScope<VfxResource>,
    private val owner: BackgroundArchive,
    private val tempFile: File,
    private val onDownloaded: (File) -> Unit
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        if (CommonUtils.isLoggable(3)) {
            val message = "download result: $value"
            Log.d("BackgroundArchive", message)
            if (CommonUtils.fileLogEnabled) {
                LogHelper.write("BackgroundArchive", message)
            }
        }
        when (value) {
            is DownloadProgress -> {
                if (CommonUtils.isLoggable(3)) {
                    val message = "download progress: ${value.progress}"
                    Log.d("BackgroundArchive", message)
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.write("BackgroundArchive", message)
                    }
                }
                val result = owner.toStatus(VfxResource.DOWNLOAD, value.progress, false, false)
                channel.send(result)
            }
            is DownloadError -> {
                if (CommonUtils.isLoggable(3)) {
                    Log.d("BackgroundArchive", "download failed")
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.write("BackgroundArchive", "download failed")
                    }
                }
                val result = owner.toStatus(VfxResource.ABSENT, 0f, false, true)
                channel.send(result)
            }
            is DownloadSuccess -> {
                if (CommonUtils.isLoggable(3)) {
                    Log.d("BackgroundArchive", "download success")
                    if (CommonUtils.fileLogEnabled) {
                        LogHelper.write("BackgroundArchive", "download success")
                    }
                }
                val result = owner.toStatus(VfxResource.DOWNLOAD, 0f, true, false)
                channel.send(result)
                // The cast throws if downloadUrl is null, and the URL must contain a slash, since
                // lastIndexOf returning -1 would make substring throw.
                val downloadUrl = owner.bean.downloadUrl as String
                // The slash is kept, so for .../bg/a.png fileName is /a.png and filePath has two
                // slashes between dir and name.
                val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"))
                File(owner.dirPath).mkdirs()
                val filePath = "${owner.dirPath}/$fileName"
                val file = File(filePath)
                // With overwrite = true, an existing target file from an earlier download is
                // replaced.
                tempFile.copyTo(file, overwrite = true)
                // copyTo throws if the copy fails, which skips this delete and onDownloaded and
                // leaves the temp file in place.
                tempFile.delete()

                // This runs only after the success status was sent, so anything the callback sends
                // arrives after it.
                onDownloaded.invoke(file)
            }
            else -> {
                val result = owner.toStatus(VfxResource.DOWNLOAD, 0f, false, false)
                channel.send(result)
            }
        }
    }

}
