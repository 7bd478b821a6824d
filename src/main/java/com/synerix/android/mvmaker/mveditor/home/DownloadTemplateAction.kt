/*
 * Wraps one call to host.openTemplateSelect in a no-argument function object. Each time it is
 * invoked, it passes on the template, stat id, type, entrance and effect flag captured at
 * construction, unchanged.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateDetail

class DownloadTemplateAction(
    private val host: HomeFragmentBase,
    private val downloadTemplate: TemplateDetail,
    private val statId: String,
    private val templateType: String,
    private val templateEntrance: String,
    private val isEffectTemplate: Boolean,
) : () -> Unit {
    override fun invoke() {
        host.openTemplateSelect(
            downloadTemplate = downloadTemplate,
            statId = statId,
            templateType = templateType,
            templateEntrance = templateEntrance,
            isEffectTemplate = isEffectTemplate,
        )
    }
}
