package com.synerix.android.mvmaker.mveditor.template.preview

import app.template.TemplateDetail
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil

internal suspend fun TemplatePreviewFragment.loadTemplateDetail(templateDetail: TemplateDetail) {
    // Downloads only when no local data exists for this id. A null or empty config URL returns
    // without loading anything.
    if (!TemplateImportUtil.hasTemplateData(templateDetail.id)) {
        if (templateDetail.configJsonUrl.isNullOrEmpty()) {
            return
        }
        viewModel.apply {
            val resolvedUrl = ResolvableUrl(templateDetail.configJsonUrl, false).resolve()
            // A null result from downloadTemplate means nothing is collected.
            downloadTemplate(resolvedUrl, true)?.collect(
                androidx.work.impl.constraints.k_2(6, this@loadTemplateDetail, templateDetail)
            )
        }
    }
}
