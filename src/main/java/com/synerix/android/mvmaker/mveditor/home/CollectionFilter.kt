/*
 * A predicate that casts its argument to TemplateCollectionWrapper and returns true when that
 * wrapper's collection has the same templateId as the one given at construction.
 */
package com.synerix.android.mvmaker.mveditor.home

import functions.Block1
import app.template.TemplateCollection

class CollectionFilter(private val collection: TemplateCollection): Block1 {

    override fun invoke(o: Any): Any {
        // Any argument that is not a TemplateCollectionWrapper throws ClassCastException here.
        return (o as TemplateCollectionWrapper).collection.templateId == collection.templateId
    }

}
