/*
 * Stores the new wrappers and preview collections on the HomeViewModel, then gives the live data
 * either the wrappers or the view model's emptyWrappers, depending on whether any preview
 * collection exists.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

internal fun UpdateTemplateListCoroutine(
    homeViewModel: HomeViewModel,
    wrappers: List<TemplateCollectionWrapper>,
    previewCollections: List<TemplateCollection>,
    simpleFilter: Boolean,
    pureSearchText: String,
    templateLiveData: androidx.lifecycle.p0_2<List<TemplateCollectionWrapper>>?,
    clipRangeStatParam: String,
    ratioStatParam: String
) {
    homeViewModel.wrappers = wrappers
    homeViewModel.previewCollections = previewCollections
    if (previewCollections.isEmpty()) {
        // The no-result event is sent only for a real search: simpleFilter false and text that is
        // not blank, so whitespace-only text sends nothing.
        if (!simpleFilter && pureSearchText.isNotBlank()) {
            val statsBundleSetter = SearchStatsBundleSetter(
                pureSearchText,
                clipRangeStatParam, ratioStatParam
            )
            com.google.common.base.m_2.l0(
                "ve_10_8_ss_search_noresult",
                statsBundleSetter
            )
        }
        // The live data may be null, in which case nothing is passed on, though the view model
        // fields above are already updated.
        templateLiveData?.i(homeViewModel.emptyWrappers)
    } else {
        templateLiveData?.i(wrappers)
    }
}
