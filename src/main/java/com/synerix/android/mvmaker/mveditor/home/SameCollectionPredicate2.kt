/*
 * Matches template sections whose collection has the given collection's templateId; no other
 * fields are compared.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

internal class SameCollectionPredicate2(val collection: TemplateCollection) : (TemplateSection) -> Boolean {
    override fun invoke(section: TemplateSection): Boolean {
        return section.collection.templateId == collection.templateId
    }
}
