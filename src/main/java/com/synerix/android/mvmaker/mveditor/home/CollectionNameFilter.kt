/*
 * Predicate that keeps a TemplateCollectionWrapper only when its wrapped collection's templateId
 * equals that of the collection given at construction.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class CollectionNameFilter(
    private val collection: TemplateCollection
):Function1<TemplateCollectionWrapper, Boolean>{
    override fun invoke(item: TemplateCollectionWrapper): Boolean {
        return item.collection.templateId == collection.templateId
    }
}
