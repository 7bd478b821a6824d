/*
 * Handles a picked sticker by first looking for a cached result, keyed by the URL, and passing any
 * hit straight to the listener. Otherwise it posts a loading message and downloads the file as a
 * flow on the IO dispatcher. Non-GIF files go through an image size loader and GIF ones through a
 * media loader that may convert them, with errors sent to DownloadErrorHandler and results to a
 * collector.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import applog.Logger
import com.synerix.android.lib.log.LogFileWriter
import com.synerix.android.mvmaker.base.viewmodel.ChannelSendCoroutine
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyImageSizeLoader
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickerMediaLoader
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sticker.StickerInfoBean as StickerInfo2
import stickerpanel.StickerListener

internal suspend fun selectStickerMedia(
    stickerInfoBean: StickerInfo2,
    context: Context,
    listener: StickerListener?,
    viewModel: StickerViewModel,
    forceGif: Boolean,
    willConvertGif: Boolean
) {
    val url = stickerInfoBean.infoBean.downloadUrl
    // The getPathWithoutQuery result is the cache key and is also passed to both collectors.
    val md5 = com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.getPathWithoutQuery(url)
    var consumed = false

    val cached = withContext(Dispatchers.IO) {
        CachedStickerLookup.lookup(md5)
    }
    if (cached != null) {
        if (Logger.isLoggable(4)) {
            Log.i("StickerViewModelV2", "method->didSelectMedia use cache sticker")
            if (Logger.writeToFile) {
                LogFileWriter.info("StickerViewModelV2", "method->didSelectMedia use cache sticker")
            }
        }
        // With a null listener this block is skipped and consumed stays false.
        listener?.apply {
            onStickerConfirm(cached, stickerInfoBean.stickerType, viewModel.startTime)
            consumed = true
        }
    } else {
        if (Logger.isLoggable(4)) {
            val message = "method->didSelectMedia threadName: ${Thread.currentThread().name} start >>>"
            Log.i("StickerViewModelV2", message)
            if (Logger.writeToFile) {
                LogFileWriter.info("StickerViewModelV2", message)
            }
        }
        val loading = context.getString(R.string.vidma_sticker_downloading)
        // Sent from a separate coroutine so the download below starts without waiting on the
        // channel.
        viewModel.viewModelScope.launch {
            ChannelSendCoroutine.send(viewModel, StickerMessage(true, loading))
        }
        var downloadedNonGif = false
        // forceGif skips the extension check and goes straight to the GIF path.
        if (!forceGif) {
            val ext = StickFileUtils.getFileExtension(url)
            // A missing extension, or one without "gif", counts as a still image: a .png URL takes
            // this path, while a .gif URL falls through.
            if (ext == null || !ext.contains("gif")) {
                downloadedNonGif = true
                val sticker = stickerInfoBean.infoBean
                val id = sticker.id
                val isVip = sticker.isVipResource
                com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.downloadFlow(url, "")
                    .transform { result -> emit(NonAmplifyImageSizeLoader.load(result)) }
                    .flowOn(Dispatchers.IO)
                    .catch { err -> DownloadErrorHandler.handle(viewModel, err) }
                    .collect(StickerResultCollector2(viewModel, context, id, md5, stickerInfoBean.stickerType, listener, isVip))
                consumed = true
            }
        }
        if (!downloadedNonGif) {
            // The GIF collector receives the bean rather than the key, so the key is set on the
            // bean first.
            stickerInfoBean.infoBean.md5 = md5
            com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper.downloadFlow(stickerInfoBean.infoBean.downloadUrl, "gif")
                .transform { result -> emit(StickerMediaLoader.load(result, willConvertGif, context)) }
                .flowOn(Dispatchers.IO)
                .catch { err -> DownloadErrorHandler.handle(viewModel, err) }
                .collect(StickerResultCollector(stickerInfoBean, viewModel, context, listener))
            consumed = true
        }
    }

    // Only false when a cached sticker was found but the listener is null, since both download
    // paths set consumed.
    if (!consumed) {
        Toast.makeText(context, R.string.vidma_illegal_gif, Toast.LENGTH_LONG).show()
    }
}
