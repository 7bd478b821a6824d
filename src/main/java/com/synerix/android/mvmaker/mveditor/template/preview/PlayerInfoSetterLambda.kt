package com.synerix.android.mvmaker.mveditor.template.preview

import templatemodel.TemplateInfo

internal fun TemplatePreviewFragment.setTemplateInfo(info: TemplateInfo?) {
    // A null info clears the loaded template.
    loadedTemplate = info
}
