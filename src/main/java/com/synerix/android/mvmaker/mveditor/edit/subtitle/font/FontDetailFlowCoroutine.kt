/*
 * Runs one font download for the font list and routes its result to FontCopyCollector.
 * collectFontDetail builds a flow around processFont, converts each emitted pair to a
 * BeatPosition, and runs the upstream work on Dispatchers.IO while collection stays in the
 * caller's context. FontDetailFlowCoroutine wraps that call as a suspend lambda over a
 * CoroutineScope, so it can be launched as a download job.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import app.template.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import core.BeatPosition
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.processFont

/**
 * Suspends until the flow completes; fontDownloadResult.first is the pending key, which is passed
 * to processFont as the font type and to the collector unchanged.
 */
suspend fun FontListAdapter.collectFontDetail(
    item: TextFontContainerView,
    fontItem: Font,
    fontDownloadResult: BeatPosition<String, Any?>
) {
    flow<Pair<String, String?>> {
        // A null font id or download URL becomes an empty string rather than failing, and the file
        // type is always empty here.
        processFont(
            resourceId = fontItem.id.orEmpty(),
            url = fontItem.downloadUrl.orEmpty(),
            fontType = fontDownloadResult.first,
            fileType = ""
        )
    }
        .map { BeatPosition(it.first, it.second) }
        .flowOn(Dispatchers.IO)
        .collect(FontCopyCollector(this, fontDownloadResult, fontItem, item))
}

/**
 * The font list's download job (startNextDownload): downloads the pending font (its language
 * key and Font) and hands the result to FontCopyCollector.
 */
class FontDetailFlowCoroutine(
    private val adapter: FontListAdapter,
    private val item: TextFontContainerView,
    private val fontItem: Font,
    private val pending: BeatPosition<String, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The launching scope is ignored; the call only delegates to collectFontDetail with the stored
     * adapter, view, font and pending pair.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        adapter.collectFontDetail(item, fontItem, pending)
}
