/*
 * Sets the preview collections state first, then publishes the wrappers through the view model's
 * live data.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

internal suspend fun HomeViewModel.setPreviewWrappers(
    previewCollections: List<TemplateCollection>,
    wrappers: List<TemplateCollectionWrapper>,
) {
    previewCollectionsState = previewCollections
    wrappersLiveData.value = wrappers
}
