/*
 * Predicate that is true for a section whose collection has the same templateId as the captured
 * collection.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class CollectionIdMatcher(private val collection: TemplateCollection) : (TemplateSection) -> Boolean {
    override fun invoke(section: TemplateSection): Boolean {
        return section.collection.templateId == collection.templateId
    }
}
