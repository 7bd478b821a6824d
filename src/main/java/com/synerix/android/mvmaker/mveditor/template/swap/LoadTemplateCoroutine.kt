package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil

/**
 * Calls TemplateImportUtil.loadTemplate with the given template ID and returns its result.
 */
suspend fun loadTemplateCoroutine(templateId: String) =
    TemplateImportUtil.loadTemplate(templateId)
