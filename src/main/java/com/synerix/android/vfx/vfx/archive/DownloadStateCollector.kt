/*
 * Turns each downloader state into an archive state sent on the channel. Progress and success are
 * sent as DOWNLOAD, and errors as ABSENT. On success, the file is renamed to a .vfx name in the
 * same folder and handed to onDownloaded.
 */
package com.synerix.android.vfx.vfx.archive

import asset.ExtractState
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownloadStateCollector(
    private val channel: ProducerScope<Any>,
    private val owner: VfxArchive,
    private val onDownloaded: Function1<File, Unit>,
    private val file: File
) : FlowCollector<DownloadState> {

    override suspend fun emit(value: DownloadState) {
        handleState(value)
    }

    private suspend fun handleState(state: DownloadState) {
        when (state) {
            is DownloadSuccess -> {
                // Success is reported before the rename and before extraction starts.
                channel.send(owner.updateState(extractState = ExtractState.DOWNLOAD, succeeded = true))
                // Only the last extension is replaced, so "abc.temp" becomes "abc.vfx".
                val renamedFile = File(file.parent, "${file.nameWithoutExtension}.vfx")
                file.renameTo(renamedFile)
                onDownloaded(renamedFile)
            }
            is DownloadError -> {
                channel.send(owner.updateState(extractState = ExtractState.ABSENT, errorOccurred = true))
            }
            is DownloadProgress -> {
                channel.send(owner.updateState(extractState = ExtractState.DOWNLOAD, progress = state.progress))
            }
        }
    }
}
