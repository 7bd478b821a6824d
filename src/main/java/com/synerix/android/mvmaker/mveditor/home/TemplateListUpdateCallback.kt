/*
 * Applies a new template category list to the fragment. An IllegalStateException is reported and
 * the activity recreated when one is attached; other exceptions propagate.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.common.ErrorReporter
import app.template.TemplateCategory

class TemplateListUpdateCallback(
    private val fragment: TemplateListFragment,
) : (List<TemplateCategory>) -> Unit {
    override fun invoke(templates: List<TemplateCategory>) {
        try {
            fragment.applyTemplateList(templates)
        } catch (e: IllegalStateException) {
            ErrorReporter.reportError(e)
            fragment.activity?.recreate()
        }
    }
}
