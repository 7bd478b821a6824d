/*
 * Keeps a TemplateCollection only if its templateId is in filterList; an empty list rejects every
 * item.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class ProjectFilterLambda(private val filterList: ArrayList<String>) : (TemplateCollection) -> Boolean {
    override fun invoke(it: TemplateCollection): Boolean {
        return filterList.contains(it.templateId)
    }
}
