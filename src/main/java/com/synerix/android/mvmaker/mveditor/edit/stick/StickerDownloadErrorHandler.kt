/*
 * Handles a sticker download flow failure. It logs the throwable through ErrorMessageLogger, hides
 * the loading state, and then records a failure event with the type "other".
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import kotlinx.coroutines.flow.FlowCollector
import app.util.CommonUtils

class StickerDownloadErrorHandler(private val stickerViewModel: StickerViewModel) {

    suspend operator fun invoke(flowCollector: FlowCollector<*>, e: Throwable) {
        CommonUtils.e("StickerViewModelV2", ErrorMessageLogger(e))
        StickerViewModel.hideLoading(stickerViewModel)
        com.google.common.base.m_2.l0("dev_sticker_download_fail_reason", StickerTypeEventLogger.otherInstance)
    }
}
