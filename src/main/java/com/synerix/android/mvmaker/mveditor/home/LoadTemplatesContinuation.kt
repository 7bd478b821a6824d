/*
 * Builds the home screen's template preview list from hidden template collections and hands it to
 * the view model. A collection is kept as a type-103 wrapper if its id is neither in
 * filterTemplateIds nor equal to excludeTemplateId. A non-empty list gets a type-102 head wrapper
 * with a random UUID id. For non-VIP users in the NewUser or LoyalUser phase, the view model's
 * skipItem is also appended.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template.TemplateCollection
import app.util2.AppHelper

internal class LoadTemplatesContinuation(
    private val viewModel: HomeViewModel,
    private val excludeTemplateId: String?,
) {
    suspend fun run() {
        AppHelper.getPrimaryMmkv()
        val previewWrappers = ArrayList<TemplateCollectionWrapper>()
        val visibleTemplates = ArrayList<TemplateCollection>()
        val filterTemplateIds = com.bumptech.glide.d_2.q()
        val hiddenCollections = ResourceDbHandler.loadHiddenTemplateCollections().toMutableList()
        for (entry in hiddenCollections) {
            // Example: with excludeTemplateId "a" and filter ids {"b"}, entries a, b and c leave
            // only c in both lists.
            if (entry.templateId !in filterTemplateIds && entry.templateId != excludeTemplateId) {
                visibleTemplates.add(entry)
                previewWrappers.add(
                    TemplateCollectionWrapper(entry, "", 103, false, false)
                )
            }
        }
        if (!previewWrappers.isEmpty()) {
            previewWrappers.add(
                0, TemplateCollectionWrapper(
                    TemplateCollection(UUID.randomUUID().toString()),
                    "",
                    102,
                    false,
                    false
                )
            )
            if (!AppSettings.isVipUser()) {
                if (PromotionEvents.getState() == PromotionPhase.NewUser ||
                    PromotionEvents.getState() == PromotionPhase.LoyalUser
                ) {
                    previewWrappers.add(viewModel.skipItem)
                }
            }
        }
        // Main.immediate makes setPreviewWrappers run on the main thread, skipping a re-dispatch
        // if the coroutine is already there.
        withContext(Dispatchers.Main.immediate) {
            viewModel.setPreviewWrappers(visibleTemplates, previewWrappers)
        }
    }
}
