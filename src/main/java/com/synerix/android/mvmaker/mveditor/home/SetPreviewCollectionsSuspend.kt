/*
 * Replaces the home view model's wrappers and preview collections together with the two given
 * lists.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.template.TemplateCollection

internal fun HomeViewModel.setPreviewCollections(
    wrappers: List<TemplateCollectionWrapper>,
    previewCollections: List<TemplateCollection>,
) {
    this.wrappers = wrappers
    this.previewCollections = previewCollections
}
