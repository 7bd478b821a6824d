package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import com.tencent.mmkv.MMKV

// The effect board's liked-effects stores and category loading under the names
// CategoryLoadContinuation calls.

private const val KEY_MIGRATED = "is_migrated_like_mmkv"

/** The current liked-effects store (likedFxsV2). */
internal fun VideoFxBoardViewModel.likeStore(): MMKV = store

/** The older liked-effects store (likedFxs), copied into likeStore once. */
internal fun VideoFxBoardViewModel.legacyLikeStore(): MMKV = prefs

/** Whether the liked effects were already copied into this store. */
internal fun MMKV.isMigrated(): Boolean = getBoolean(KEY_MIGRATED, false)

internal fun MMKV.markMigrated() {
    putBoolean(KEY_MIGRATED, true)
}

/** The number of keys the store holds. */
internal fun MMKV.count(): Long = allKeys()?.size?.toLong() ?: 0L

/** The category type of the Likes entry. */
internal val VideoFxBoardViewModel.likeCategoryType: String get() = likesCategory

/** The board's category list (resultLiveData). */
internal val VideoFxBoardViewModel.categoriesLiveData get() = resultLiveData

/** Loads one category's effects into the lists (VideoFxBoardViewModel.loadCategory). */
internal fun VideoFxBoardViewModel.loadCategoryFx(
    category: String,
    allItems: ArrayList<Any>,
    likedItems: ArrayList<Any>,
    likedFileNames: LinkedHashSet<Any>,
    fromLegacyStore: Boolean
) = VideoFxBoardViewModel.loadCategory(this, category, allItems, likedItems, likedFileNames, fromLegacyStore)

/**
 * Loads the effect board (categories and their effects) for [country]; the categories in
 * [selectedCategories] load first (CategoryLoadContinuation).
 */
internal suspend fun VideoFxBoardViewModel.loadBoardData(
    country: String,
    context: java.lang.ref.WeakReference<android.content.Context>,
    selectedCategories: List<String?>
) = kotlinx.coroutines.coroutineScope {
    CategoryLoadContinuation(this@loadBoardData, country, context, selectedCategories).invoke(this)
}

/** The chosen effect file's path as the board hands it on (eventFlow, replaying the last one). */
internal val VideoFxBoardViewModel.filePathFlow get() = eventFlow
