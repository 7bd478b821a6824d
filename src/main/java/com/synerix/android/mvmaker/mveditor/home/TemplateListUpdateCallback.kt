package com.synerix.android.mvmaker.mveditor.home

import app.common.ErrorReporter
import app.template.TemplateDetail

class TemplateListUpdateCallback(
    private val fragment: TemplateListFragment,
) : (List<TemplateDetail>) -> Unit {
    override fun invoke(templates: List<TemplateDetail>) {
        try {
            fragment.applyTemplateList(templates)
        } catch (e: IllegalStateException) {
            ErrorReporter.reportError(e)
            fragment.activity?.recreate()
        }
    }
}
