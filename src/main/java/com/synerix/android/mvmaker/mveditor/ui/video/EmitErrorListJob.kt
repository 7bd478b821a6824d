/*
 * Emits an ErrorListEvent carrying the given media list on the stock view model's event flow.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

private suspend fun emitErrorList(
    viewModel: StockMediaViewModel,
    errorList: List<MediaInfo>
) {
    viewModel.stockEventFlow.emit(ErrorListEvent(errorList))
}
