/*
 * Suspending step that imports the template by id, then sets the activity's download state to 2
 * and emits an empty MaterialDownloadFinish event.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil

class ApplyTemplateCoroutine(
    private val templateId: String,
    private val activity: MaterialTemplateSelectActivity,
) {
    suspend fun run() {
        TemplateImportUtil.findAndProcessTemplate(templateId)
        activity.downloadState.set(2)
        activity.stockViewModel.stockEventFlow.emit(
            MaterialDownloadFinish(
                emptyList<Any>()
            )
        )
    }
}
