package com.synerix.android.vfx.vfx.archive

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import util.urlToFileName
import java.io.File

internal suspend fun VfxArchive.fetchArchive() {
    // An already extracted archive emits one extract-succeeded state and never downloads.
    val downloadFlow: Flow<Any> = if (isExtracted) {
        flow<Any> { emitExtractState(this@fetchArchive) }
    } else {
        val downloadUrl = checkNotNull(fileName) { "downloadUrl is null" }
        val fileExt = "${downloadUrl.urlToFileName()}.temp"
        val temp = File(rootPath, fileExt)
        // A leftover .temp file from an earlier attempt is deleted before downloading again.
        if (temp.exists()) {
            temp.delete()
        }
        channelFlow<Any> {
            downloadArchive(this@fetchArchive, temp, downloadUrl, temp, ChannelFlowLauncher(this, this@fetchArchive))
        }
    }
    // Collection suspends the caller until the flow completes.
    downloadFlow.collect(StateCollector(this, 26))
}

/**
 * The coroutine block a filter item's click launches: fetches the archive (download and unpack,
 * see fetchArchive), marking it as fetching meanwhile. continuation is the compiled callers'
 * unused slot.
 */
class ArchiveFetchCoroutine(
    private val archive: VfxArchive,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        archive.fetching = true
        try {
            archive.fetchArchive()
        } finally {
            archive.fetching = false
        }
    }
}
