package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import com.synerix.android.media.editorbase.download.ResDownloader
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 下载并收集结果
 *
 */
class DownloadAndCollect(
    private val url: String,
    private val file: File,
    private val targetZipFile: File,
    private val vFxWrapper: BaseFolderPicker,
    private val callbackFlow: MutableSharedFlow<BaseFolderPicker>,
    private val viewModel: CompoundVfxViewModel,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form started as a coroutine body (launch(scope, ..., this)). */
    constructor(
        url: String, file: File, targetZipFile: File, vFxWrapper: BaseFolderPicker,
        callbackFlow: MutableSharedFlow<BaseFolderPicker>, viewModel: CompoundVfxViewModel,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(url, file, targetZipFile, vFxWrapper, callbackFlow, viewModel)

    /** Run as a coroutine body: downloads and collects as [collect] does. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { collect() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * flowOn moves only the download upstream onto Dispatchers.IO; the collector still runs in the
     * caller's context, and collect suspends until the download flow completes.
     */
    suspend fun collect() {
        val flow = ResDownloader.download(file, url).flowOn(Dispatchers.IO)
        val flowCollector = VideoFxDownloadCollector(targetZipFile, vFxWrapper, callbackFlow, viewModel)
        @Suppress("UNCHECKED_CAST")
        (flow as kotlinx.coroutines.flow.Flow<com.synerix.android.media.editorbase.download.DownloadState>).collect(flowCollector)
    }


}
