package com.synerix.android.mvmaker.mveditor.template.preview

import app.template.TemplateDetail

internal class ResetPlayerAndApplyTemplate(
    private val fragment: TemplatePreviewFragment,
    private val templateDetail: TemplateDetail,
    private val id: String,
    private val type: String,
    private val entrance: String,
    private val isEffectTemplate: Boolean
) {

    /**
     * Called on Dispatchers.Main by LoadTemplatePreviewSuspend once the template data is already
     * present.
     */
    operator fun invoke() {
        fragment.player.d()
        fragment.openTemplateSelect(
            templateDetail,
            id, type, entrance, isEffectTemplate
        )
    }
}
