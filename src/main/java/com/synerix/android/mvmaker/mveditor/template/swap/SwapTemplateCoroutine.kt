/*
 * Swaps the editor to a chosen template along one of two paths. One path downloads the template
 * and hands each emitted event to TemplateSwapCollector. The other reuses the local copy: it runs
 * resetPlayerCoroutine on the main thread, processes the template, then applies it on the main
 * thread.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import kotlinx.coroutines.Dispatchers
import app.template.TemplateDetail

/**
 * Applies a template that is already downloaded on the main thread.
 * Otherwise downloads it by resolving the material URL and collects the download events.
 */
suspend fun swapTemplate(
    fragment: TemplateBottomFragment,
    templateId: String,
    templateDetail: TemplateDetail,
) {
    val categoryStr = fragment.templateInfo?.categoryName
    // The fallback name joins the category and the local title with an underscore; a missing
    // templateInfo turns both parts into the text "null".
    val fallbackName = "${categoryStr}_${fragment.templateInfo?.localTitle}"
    val isDownloaded = TemplateImportUtil.isTemplateDownloaded(templateId)
    if (!isDownloaded) {
        val resolvedUrl = ResolvableUrl(templateDetail.materialUrl ?: "", false).resolve()
        // If downloadTemplate returns a null flow, the swap ends here with no further work.
        val flow = fragment.previewViewModel.downloadTemplate(resolvedUrl, false)
            ?: return
        flow.collect(TemplateSwapCollector(fragment, templateId, categoryStr.orEmpty(), fallbackName, templateDetail))
    } else {
        kotlinx.coroutines.withContext(Dispatchers.Main.immediate) {
            resetPlayerCoroutine()
        }
        TemplateImportUtil.findAndProcessTemplate(templateId)
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            applyTemplateCoroutine(fragment, templateDetail, categoryStr.orEmpty(), fallbackName)
        }
    }
}
