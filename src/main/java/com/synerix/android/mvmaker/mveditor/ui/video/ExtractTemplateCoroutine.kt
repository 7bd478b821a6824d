package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadFailEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadProgressEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import kotlinx.coroutines.withContext

suspend fun MaterialTemplateSelectActivity.extractTemplate(url: String, id: String) {
    val flow = viewModel.downloadTemplate(url, false)
    // A null flow means nothing is collected and no state changes.
    if (flow != null) {
        flow.collect { previewEvent ->
            if (previewEvent is DownloadSuccessEvent) {
                // Unzipping runs on a separate dispatcher, not in the collector's own context.
                val success = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    TemplateImportUtil.unzipTemplate(previewEvent.path, id, false)
                }
                if (success) {
                    // 2 is set only after a successful unzip, and 0 after a failed one.
                    downloadState.set(2)
                    stockViewModel.postEvent(ErrorListEvent(emptyList<Any>()))
                    // The event is logged only when a fragment with this tag is found.
                    if (getSupportFragmentManager().findFragmentByTag("DownloadProgressFragment") != null) {
                        com.google.common.base.m_2.j0("ve_10_3_slideshow_video_page_dl_succ")
                    }
                } else {
                    downloadState.set(0)
                    stockViewModel.postEvent(AiStyleListView(null))
                }
            }
            if (previewEvent is DownloadProgressEvent) {
                // Each progress step hands the progress dialog the picked clips, the list it
                // counts; the archive's percentage has no place in it.
                progressLiveData.postValue(ArrayList(mediaItemSelectAdapter.items))
            }
            // A failed download goes back to idle, so a later confirm retries it.
            if (previewEvent is DownloadFailEvent) {
                downloadState.set(0)
            }
        }
    }
}
