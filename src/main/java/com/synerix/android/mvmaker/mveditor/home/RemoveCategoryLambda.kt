/*
 * Matches a template category whose name is in the pending set. The set is held by reference, so
 * later changes to it affect the result.
 */
package com.synerix.android.mvmaker.mveditor.home

import java.util.LinkedHashSet
import app.template.TemplateCategory

class RemoveCategoryLambda(private val pendingRemoveCategorySet: LinkedHashSet<String>) : (TemplateCategory) -> Boolean {
    override fun invoke(it: TemplateCategory): Boolean = pendingRemoveCategorySet.contains(it.name)
}
