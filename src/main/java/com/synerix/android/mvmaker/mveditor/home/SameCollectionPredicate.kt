/*
 * Matches a TemplateCollection to the stored one by templateId alone, so every other field may
 * differ.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

internal class SameCollectionPredicate(private val collection: TemplateCollection) : (TemplateCollection) -> Boolean {

    override fun invoke(it: TemplateCollection): Boolean {
        return it.templateId == collection.templateId
    }
}
