/*
 * Suspending wrapper that loads a template by id through TemplateImportUtil.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil

private suspend fun loadTemplate(templateId: String) =
    TemplateImportUtil.loadTemplate(templateId)
