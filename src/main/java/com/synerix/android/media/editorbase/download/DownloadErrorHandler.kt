package com.synerix.android.media.editorbase.download

import app.util.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The catch step of a local-file download: the failure is logged and emitted as DownloadError. */
class DownloadErrorHandler(
    private val url: String,
) : suspend (FlowCollector<DownloadState>, Throwable) -> Unit {

    /** The form compiled callers use (the trailing continuation is not needed here). */
    constructor(url: String, continuation: Continuation<*>?) : this(url)

    override suspend fun invoke(collector: FlowCollector<DownloadState>, throwable: Throwable) {
        CommonUtils.logError("ResDownloader", { "copy $url failed" }, throwable)
        collector.emit(DownloadError(throwable.message ?: throwable.toString(), throwable))
    }
}
