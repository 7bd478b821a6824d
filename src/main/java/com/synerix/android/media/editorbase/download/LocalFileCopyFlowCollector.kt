package com.synerix.android.media.editorbase.download

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The flow block of a "download" from a file: URL: copies that file to [file] and emits
 * DownloadSuccess with its length; a missing source throws (the caller's catch reports it).
 */
class LocalFileCopyFlowCollector(
    private val url: String,
    private val file: File,
) : suspend (FlowCollector<DownloadState>) -> Unit {

    /** The form compiled callers use (the trailing continuation is not needed here). */
    constructor(url: String, file: File, continuation: Continuation<*>?) : this(url, file)

    override suspend fun invoke(collector: FlowCollector<DownloadState>) {
        val source = File(Uri.parse(url).path ?: url.removePrefix("file://"))
        file.parentFile?.mkdirs()
        source.copyTo(file, overwrite = true)
        collector.emit(DownloadSuccess(file.length(), null))
    }
}
