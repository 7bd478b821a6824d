/*
 * Completes one stock download. It emits a success or failure event only if the media is still in
 * activeDownloads, then removes it and records a failure in finishedMedias. Last, it calls
 * scheduleDownload with null and moveFile.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

suspend  fun stockMediaDownloadFinishCoroutine(viewModel:StockMediaViewModel,downloadMedia:MediaInfo,result:Boolean, moveFile:Boolean) {
    if(viewModel.activeDownloads.contains(downloadMedia)) {
        if(result== true) {
            viewModel.stockEventFlow.emit((MaterialDownloadSuccess(downloadMedia)))
        }
        else {
            viewModel.stockEventFlow.emit(AiStyleListView(downloadMedia))
        }
    }
    val removed = viewModel.activeDownloads.remove(downloadMedia)
    // Media no longer in activeDownloads emits no event and is not added to finishedMedias.
    if(removed && !result) {
        viewModel.finishedMedias.add(downloadMedia)
    }
    viewModel.scheduleDownload(null,moveFile)
}
