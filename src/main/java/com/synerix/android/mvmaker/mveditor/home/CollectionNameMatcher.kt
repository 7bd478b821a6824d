/*
 * Predicate that is true for any collection whose templateId equals the captured collection's
 * templateId.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class CollectionNameMatcher(private val collection: TemplateCollection) : (TemplateCollection) -> Boolean {
    override fun invoke(x: TemplateCollection): Boolean {
        return x.templateId == collection.templateId
    }
}
