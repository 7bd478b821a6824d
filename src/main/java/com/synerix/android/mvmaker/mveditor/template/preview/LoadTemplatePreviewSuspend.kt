/*
 * Opens a template in the preview screen, loading its config first when it is not stored locally.
 * A stored template goes straight to ResetPlayerAndApplyTemplate on the main dispatcher. Otherwise
 * the config URL is resolved and the fragment's view model returns a download flow. Each state
 * that flow emits goes to PreviewStateCollector, which receives the same template and entry
 * arguments, and the call suspends until the flow completes.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import app.template.TemplateDetail
import app.shared.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载预览页面模版
 */
internal class LoadTemplatePreviewSuspend(
    private val templateDetail: TemplateDetail,
    private val fragment: TemplatePreviewFragment,
    private val id: String,
    private val type: String,
    private val entrance: String,
    private val isEffectTemplate: Boolean,
) {

    suspend operator fun invoke() {
        if (TemplateImportUtil.hasTemplateData(templateDetail.id)) {
            withContext(Dispatchers.Main) {
                ResetPlayerAndApplyTemplate(
                    fragment,
                    templateDetail,
                    id, type, entrance, isEffectTemplate
                ).invoke()
            }
        } else {
            val configJsonUrl = templateDetail.configJsonUrl
            if (configJsonUrl.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    // The activity is null once the fragment is detached, and then no error is
                    // shown.
                    fragment.activity?.let {
                        j_2.C(it, "template error!")
                    }
                }
            } else {
                val url =
                    ResolvableUrl(configJsonUrl, false).resolve()
                // A null flow ends the load with no message.
                val flow = fragment.viewModel.downloadTemplate(url, false)
                    ?: return
                flow.collect(
                    PreviewStateCollector(
                        fragment,
                        templateDetail,
                        id, type, entrance, isEffectTemplate
                    )
                )
            }
        }
    }
}
