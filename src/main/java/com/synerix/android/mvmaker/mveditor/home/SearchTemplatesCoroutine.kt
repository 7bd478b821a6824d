/*
 * Records a search term in the persisted history, then filters template collections by clip count
 * and aspect ratio. Text matches are ranked title first, then category, then tag, and each
 * templateId appears once. A blank search keeps every collection that passes the filters. The
 * results are wrapped as TemplateSection entries and passed to UpdateTemplateListCoroutine on the
 * main dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.common.ErrorReporter
import app.ranges.ClipCountRange
import app.template.TemplateCollection
import app.util2.AppHelper
import java.util.Collections
import java.util.LinkedHashSet

// 搜索模板
internal suspend fun HomeViewModel.searchTemplates(
    pureSearchText: String,
    templateRepoList: List<TemplateCollection>,
    clipRange: ClipCountRange?,
    ratio: Float?,
    simpleFilter: Boolean,
    templateLiveData: androidx.lifecycle.p0_2<List<TemplateSection>>?,
    clipRangeStatParam: String?,
    ratioStatParam: String?
) {
    val searchText = pureSearchText
    val sp = AppHelper.getSecondaryMmkv()
    // History is written only when the secondary store is available and the search text is not
    // blank.
    if (sp != null) {
        if (searchText.isNotBlank()) {
            val searchHistoryList = HomeViewModel.loadSearchHistory()
            // A repeated term moves to the front, and the list is reversed before it is rewritten,
            // so the newest term ends up at the highest index, just as a new term does in the
            // other branch.
            if (searchHistoryList.remove(searchText)) {
                searchHistoryList.add(0, searchText)
                HomeViewModel.resetSearchHistory()
                val count = searchHistoryList.size
                sp.putInt("search_history_count", count)
                Collections.reverse(searchHistoryList)
                for ((index, history) in searchHistoryList.withIndex()) {
                    sp.putString("search_history$index", history as String)
                }
            } else {
                // A new term is appended at the next index, and older keys are trimmed. For
                // example, count 16 writes search_history16, stores 17 and removes
                // search_history1.
                val count = sp.getInt("search_history_count", 0)
                sp.putString("search_history${count}", searchText)
                sp.putInt("search_history_count", count + 1)
                if (count > 15) {
                    sp.remove("search_history${count - 15}")
                }
            }
        }
    }
    val list = ArrayList<TemplateSection>()
    val recommended = ArrayList<TemplateCollection>()
    val titleSearchResult = ArrayList<TemplateCollection>()
    val typeSearchResult = ArrayList<TemplateCollection>()
    val tagSearchResult = ArrayList<TemplateCollection>()
    val idSet = LinkedHashSet<String>()
    // Spaces are stripped from the key, so "love song" is matched as "lovesong".
    val trimmedKey = pureSearchText.replace(" ", "")
    for (collection in templateRepoList) {
        if (collection.categoryName == likesCategory) continue
        // A missing clip number counts as 0, and a null range admits every collection.
        val clipCount = collection.clipNumber ?: 0
        val clipRangeMatch = clipRange == null || clipRange.contains(clipCount)
        if (!clipRangeMatch) {
            continue
        }
        // Both sides are scaled by 100 and truncated, so 0.5625 and 0.56 both give 56 and match. A
        // missing formatRatio counts as 0, so that collection is dropped for any ratio filter of
        // 0.01 or more.
        val formatRatioStr = collection.formatRatio
        // Ratios are compared at two-decimal precision
        if (ratio != null && ((formatRatioStr
                ?: 0f) * 100).toInt() != (100 * ratio).toInt()
        ) {
            continue
        }

        if (searchText.isBlank()) {
            recommended.add(collection)
        } else {
            val collectionId = collection.templateId
            // idSet keeps each templateId to a single result. The first matching field wins in the
            // order title, category, tag, and later collections with the same id are skipped.
            if (!idSet.contains(collectionId)) {
                when {
                    matchesKeyword(collection.localTitle, trimmedKey) -> {
                        idSet.add(collectionId)
                        titleSearchResult.add(collection)
                    }
                    matchesKeyword(collection.categoryName, trimmedKey) -> {
                        idSet.add(collectionId)
                        typeSearchResult.add(collection)
                    }
                    matchesKeyword(collection.tag, trimmedKey) -> {
                        idSet.add(collectionId)
                        tagSearchResult.add(collection)
                    }
                }
            }
        }
    }
    // The match lists are concatenated in rank order. For a blank search they stay empty, and
    // recommended already holds every filtered collection.
    if (titleSearchResult.isNotEmpty()) {
        recommended.addAll(titleSearchResult)
    }
    if (typeSearchResult.isNotEmpty()) {
        recommended.addAll(typeSearchResult)
    }
    if (tagSearchResult.isNotEmpty()) {
        recommended.addAll(tagSearchResult)
    }
    for (collection in recommended) {
        // Every result is wrapped with the same 1001 value.
        list.add(TemplateSection(collection, 1001))
    }

    // Main.immediate moves the list update onto the main thread, and null stat parameters are
    // passed on as empty strings.
    kotlinx.coroutines.withContext(
        kotlinx.coroutines.Dispatchers.Main.immediate) {
        UpdateTemplateListCoroutine(
            this@searchTemplates,
            list,
            recommended,
            simpleFilter,
            pureSearchText,
            templateLiveData,
            clipRangeStatParam.orEmpty(),
            ratioStatParam.orEmpty()
        )
    }
}
