/*
 * Predicate that matches a TemplateCollection whose templateId equals the one given at
 * construction; no other field is compared.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class CollectionNameMatcher2(
    private val collection: TemplateCollection
):Function1<TemplateCollection, Boolean>{
    override fun invoke(it: TemplateCollection): Boolean {
        return it.templateId == collection.templateId
    }
}
