/*
 * Handles a finished font download for the font list. onFontDownloadComplete first drops the key
 * from runningDownloads, then branches on whether a local path came back: a failure stops all
 * downloads and refreshes the list, and a success may apply the font before the queue moves on.
 * FontDownloadCompleteCoroutine wraps that call as a suspend lambda so the collector can run it as
 * a coroutine.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.widget.Toast
import app.template.Font
import core.BeatPosition
import app.util.CommonUtils
import com.vidma.editor.R

fun FontListAdapter.onFontDownloadComplete(
    item: TextFontContainerView,
    fontItem: Font,
    fontDownloadResult: BeatPosition<String, String?>
) {
    // The key is removed before branching, so it leaves runningDownloads on both success and
    // failure.
    runningDownloads.remove(fontDownloadResult.first)
    // A null or empty path counts as failure; this check is what makes the later non-null
    // assertion hold.
    if (fontDownloadResult.second.isNullOrEmpty()) {
        Toast.makeText(item.context, R.string.vidma_font_download_failed, Toast.LENGTH_LONG).show()
        CommonUtils.logError("TextFontContainerView", DownloadActionSupplier.FAILURE_MESSAGE)
        // A single failure cancels every queued download, and the full list is redrawn afterwards.
        cancelAll()
        notifyDataSetChanged()
    } else {
        // The font is applied only when the panel is still waiting on this key; if the user picked
        // another font meanwhile, the file is kept but not applied.
        if (item.pendingFontPath == fontDownloadResult.first) {
            item.applyFont(fontItem, fontDownloadResult.second!!)
        }
        // Success continues the queue with the next download; the failure branch never reaches
        // this call.
        startNextDownload()
    }
}

/** The font list's completion step (FontCopyCollector): the downloaded font's key and local path. */
class FontDownloadCompleteCoroutine(
    private val adapter: FontListAdapter,
    private val item: TextFontContainerView,
    private val fontItem: Font,
    private val result: BeatPosition<String, String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        adapter.onFontDownloadComplete(item, fontItem, result)
}
