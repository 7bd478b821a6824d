/*
 * Fetches a template's data for its preview when none is stored yet by resolving the config JSON
 * URL, starting the view model's download and collecting the returned flow; TemplateDetailLoader
 * wraps this as a coroutine block.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import app.template.TemplateDetail
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil

internal suspend fun TemplatePreviewFragment.loadTemplateDetail(templateDetail: TemplateDetail) {
    // Returns at once when the data is already present or there is no config URL, so nothing is
    // downloaded.
    if (!TemplateImportUtil.hasTemplateData(templateDetail.id)) {
        if (templateDetail.configJsonUrl.isNullOrEmpty()) {
            return
        }
        viewModel.apply {
            val resolvedUrl = ResolvableUrl(templateDetail.configJsonUrl, false).resolve()
            // The safe call skips collection when downloadTemplate returns null.
            downloadTemplate(resolvedUrl, true)?.collect(
                androidx.work.impl.constraints.k_2(6, this@loadTemplateDetail, templateDetail)
            )
        }
    }
}

/**
 * The coroutine block that fetches a template's data for its preview (loadTemplateDetail). The
 * continuation slot is the compiled callers' form (null).
 */
class TemplateDetailLoader(
    private val templateDetail: TemplateDetail,
    private val fragment: TemplatePreviewFragment,
    @Suppress("UNUSED_PARAMETER") unused: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.loadTemplateDetail(templateDetail)
    }
}
