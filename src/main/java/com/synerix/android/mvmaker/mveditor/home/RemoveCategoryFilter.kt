/*
 * Predicate that is true for a template category whose name is in the pending removal set, matched
 * exactly by name.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCategory

class RemoveCategoryFilter(
    val pendingRemoveCategorySet: kotlin.collections.LinkedHashSet<String>
) : (TemplateCategory) -> Boolean {
    override fun invoke(it: TemplateCategory): Boolean {
        return pendingRemoveCategorySet.contains(it.name)
    }
}
