package com.synerix.android.mvmaker.mveditor.template.preview

import android.content.Context
import app.template.TemplateDetail

/** Loads the chosen template (downloading its data when missing) and opens it for editing. */
internal suspend fun TemplatePreviewFragment.loadAndExportTemplate(
    @Suppress("UNUSED_PARAMETER") context: Context,
    templateDetail: TemplateDetail,
    id: String,
    type: String,
    entrance: String,
    isEffectTemplate: Boolean
) {
    LoadTemplatePreviewSuspend(templateDetail, this, id, type, entrance, isEffectTemplate).invoke()
}
