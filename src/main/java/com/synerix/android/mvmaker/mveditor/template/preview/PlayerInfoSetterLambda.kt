/*
 * Stores the template detail, or null, as the fragment's loaded template.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import app.template.TemplateDetail as TemplateInfo

internal fun TemplatePreviewFragment.setTemplateInfo(info: TemplateInfo?) {
    loadedTemplate = info
}
