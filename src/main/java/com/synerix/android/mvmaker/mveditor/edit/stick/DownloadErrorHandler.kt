/*
 * Handles a failed sticker download for one view model. It logs the exception message, hides the
 * view model's loading state, then passes a fixed key and an empty block to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import logging.LogUtils

class DownloadErrorHandler(private val viewModel: StickerViewModel) {
    companion object {
        /** Handles a failed sticker download for [viewModel]. */
        suspend fun handle(viewModel: StickerViewModel, e: Throwable) = DownloadErrorHandler(viewModel).handle(e)
    }


    suspend fun handle(e: Throwable) {
        LogUtils.logError("StickerViewModelV2") {
            "method->didSelectMedia : ${e.message}"
        }
        viewModel.hideLoading()
        com.google.common.base.m_2.l0("dev_sticker_download_fail_reason") {
        }
    }
}
