/*
 * Reacts to a sticker flow error by hiding the view model's loading indicator.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import kotlinx.coroutines.flow.FlowCollector

internal class StickerErrorHandler(private val viewModel: StickerViewModel) {
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        viewModel.hideLoading()
    }
}
