package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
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
                val success = withContext(kotlinx.coroutines.n0_2.b) {
                    TemplateImportUtil.unzipTemplate(previewEvent.path, id, false)
                }
                if (success) {
                    // 2 is set only after a successful unzip, and 0 after a failed one.
                    downloadState.set(2)
                    stockViewModel.postEvent(ErrorListEvent(kotlin.collections.w_2.b))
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
                // Progress arrives as a percentage, so 50 becomes 0.5f.
                progressLiveData.i(DownloadProgress(previewEvent.progress / 100.0f))
            }
        }
    }
}
