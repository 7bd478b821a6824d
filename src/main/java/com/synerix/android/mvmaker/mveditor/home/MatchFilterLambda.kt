/*
 * Predicate that matches a template collection whose category name equals the view model's current
 * category filter.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

class MatchFilterLambda(private val viewModel: HomeViewModel) : (TemplateCollection) -> Boolean {
    override fun invoke(it: TemplateCollection): Boolean = it.categoryName == viewModel.categoryFilter
}
