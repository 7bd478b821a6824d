package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeViewModel.search's coroutine: runs searchTemplates over the snapshot of templates taken when
 * the search was started. The entrance and tag given to search are the clip-range and ratio labels
 * that go into the statistics.
 */
class SearchTemplatesBlock(
    private val viewModel: HomeViewModel,
    private val searchText: String,
    private val templates: List<TemplateCollection>,
    private val clipRange: IntRange?,
    private val ratio: Float?,
    private val simpleFilter: Boolean,
    private val templateLiveData: androidx.lifecycle.p0_2<List<TemplateSection>>?,
    private val clipRangeStatParam: String?,
    private val ratioStatParam: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchTemplates(
            searchText, templates, clipRange, ratio, simpleFilter, templateLiveData,
            clipRangeStatParam, ratioStatParam
        )
    }
}

/** The search page's result list adapter. */
typealias SearchResultAdapter = TemplateListAdapter
