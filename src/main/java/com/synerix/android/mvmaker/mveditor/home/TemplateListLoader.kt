/*
 * Builds the home screen's template catalogue from the resource database and publishes it on the
 * main thread. Online categories are read first, filtered by region and sub-area. Then each
 * category's collections are read and filtered, and grouped into per-category lists, ratio-56
 * picks keyed by display name, and a liked list deduplicated by template id. A second pass turns
 * hidden collections into a preview list framed by marker entries. TemplateListLoader wraps the
 * whole load as a suspend function value.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.database.Cursor
import android.database.sqlite.SQLiteException
import app.template.TemplateCategory
import app.template.TemplateCollection
import app.template2.TemplateCache
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.bumptech.glide.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import reporting.ErrorReporter
import app.util2.AppHelper
import java.util.Locale
import java.util.UUID

/**
 * The queries run on whichever dispatcher the caller uses; only the two publishing calls switch to
 * Dispatchers.Main.immediate.
 */
internal suspend fun HomeViewModel.loadTemplateList() {
    AppHelper.getPrimaryMmkv()
    AppHelper.getSecondaryMmkv()
    RewardPrefs.getPrefs()
    val myDownloadList = ArrayList<TemplateCollectionWrapper>()
    val resUpdateList = ArrayList<TemplateCollectionWrapper>()
    val favCategoryList = ArrayList<TemplateCategory>()
    val tcList = ArrayList<TemplateCollection>()
    // The region becomes the third value of a SQL IN list, e.g. sub-area "US" gives "('any', '',
    // 'us')".
    val region = AppSettings.getSubArea().lowercase(Locale.ROOT)
    val str2 = "('any', '', '$region')"

    var categoryList: List<TemplateCategory> = emptyList()
    var categoryRetried = false
    // Runs at most twice: a first SQLiteException sets categoryRetried and loops, and the second
    // try reopens the helper before querying. Any other Throwable, or a null database, leaves
    // categoryList empty.
    while (true) {
        val activeQueries = ResourceDbHandler.activeQueries
        var counted = false
        var openCursor: Cursor? = null
        try {
            // A failed query is retried once after reopening the database
            if (categoryRetried) {
                ResourceDbHandler.getDbHelper().reopen()
            }
            val database = ResourceDbHandler.getDbHelper().openDatabase() ?: break
            // counted records that the increment happened, so the catch blocks decrement only then
            // and activeQueries stays balanced.
            activeQueries.incrementAndGet()
            counted = true
            val result = ArrayList<TemplateCategory>()
            val cursor = database.rawQuery(
                "SELECT * FROM TemplateCategory WHERE online > 0 AND region IN " +
                    "('effect', 'android', 'any')" +
                    " AND (subArea IS NULL OR subArea IN " + str2 +
                    ") ORDER BY sort ASC",
                null,
            )
            // Kept outside the try so a failure while reading rows can still close the cursor.
            openCursor = cursor
            if (cursor.moveToFirst()) {
                do {
                    // Each column is read separately, so a missing column gives "" or 0 for that
                    // field and the row is still kept.
                    val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                    val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                    val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayName")) }.getOrDefault("")
                    val rowRegion = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("region")) }.getOrDefault("")
                    val rowSubArea = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("subArea")) }.getOrDefault("")
                    val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                    val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                    val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                    result.add(TemplateCategory(online, sort, id, name, displayName, rowRegion, rowSubArea, updatedAt))
                } while (cursor.moveToNext())
            }
            cursor.close()
            activeQueries.decrementAndGet()
            categoryList = result
            break
        } catch (e: SQLiteException) {
            openCursor?.close()
            if (counted) activeQueries.decrementAndGet()
            Logger.error("ResourceDb::Handler", { "query TemplateCategory failed" }, e)
            ErrorReporter.report(e)
            if (!categoryRetried) {
                categoryRetried = true
                continue
            }
            break
        } catch (e: Throwable) {
            openCursor?.close()
            if (counted) activeQueries.decrementAndGet()
            Logger.error("ResourceDb::Handler", { "query TemplateCategory error" }, e)
            ErrorReporter.report(e)
            break
        }
    }
    // Fetched once and reused as the filter for every category.
    val customUseFilterArr = d_2.q()
    // Cleared before rebuilding, so a category left with no templates after filtering gets no
    // entry.
    categoryTemplates.clear()

    val favoriteIds = LinkedHashSet<String>()

    val favMapList = linkedMapOf<String, List<HomeTemplateBean>>()
    for (category in categoryList) {
        val name = category.name ?: ""
        // Always 19, so collections needing an engine version above 19 are excluded.
        val engineVersion = maxOf(19, 12)
        val region2 = AppSettings.getSubArea().lowercase(Locale.ROOT)
        val str3 = "('any', '', '$region2')"
        var tcList2: List<TemplateCollection> = emptyList()
        var collectionRetried = false
        // Same bounded retry as the category query, run separately for each category.
        while (true) {
            val activeQueries = ResourceDbHandler.activeQueries
            var counted = false
            var openCursor: Cursor? = null
            try {
                // A failed query is retried once after reopening the database
                if (collectionRetried) {
                    ResourceDbHandler.getDbHelper().reopen()
                }
                val database = ResourceDbHandler.getDbHelper().openDatabase() ?: break
                activeQueries.incrementAndGet()
                counted = true
                // Only the category name is bound as a parameter. The other limits are literals:
                // templateVersion up to 24 but not 22, and aiVersion up to 1.
                val cursor = database.rawQuery(
                    "SELECT * FROM TemplateCollection WHERE online > 0 AND categoryName = ?" +
                        " AND region IN ('android','effect', 'any') AND appSystem IN ('Android','All') AND templateVersion <= " + 24 +
                        " AND templateVersion != 22 AND engineVersion <= " + engineVersion +
                        " AND aiVersion <= " + 1 +
                        " AND (subArea IS NULL OR subArea IN " + str3 +
                        ") ORDER BY sort ASC",
                    arrayOf(name),
                )
                openCursor = cursor
                tcList2 = ResourceDbHandler.readTemplateCollections(cursor)
                activeQueries.decrementAndGet()
                break
            } catch (e: SQLiteException) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                Logger.error("ResourceDb::Handler", { "query TemplateCollection failed" }, e)
                ErrorReporter.report(e)
                if (!collectionRetried) {
                    collectionRetried = true
                    continue
                }
                break
            } catch (e: Throwable) {
                openCursor?.close()
                if (counted) activeQueries.decrementAndGet()
                Logger.error("ResourceDb::Handler", { "query TemplateCollection error" }, e)
                ErrorReporter.report(e)
                break
            }
        }
        // retainMatching gets this copy, and every later step reads tList rather than tcList2.
        val tList = ArrayList(tcList2)
        MediaEditUtils.retainMatching(tList, ProjectFilterLambda(customUseFilterArr), null)
        // A category whose list is empty after filtering is dropped from tcList, favCategoryList
        // and categoryTemplates alike.
        if (!tList.isEmpty()) {
            val favList = ArrayList<HomeTemplateBean>()
            val size = tList.size
            for (i in 0 until size) {
                val tc: TemplateCollection = tList.get(i)
                val width = tc.formatRatio
                // A null ratio counts as 0, and truncation keeps any value from 0.56 to just under
                // 0.57; e.g. 9/16 = 0.5625 gives 56 and is kept, while 0.75 gives 75 and is
                // skipped.
                val ratio = (((if (width == null) 0.0f else width) * 100).toInt())
                if (ratio == 56) {
                    // A collection without an id still gets a distinct key from a random UUID.
                    val uuid = tc.id ?: UUID.randomUUID().toString()
                    val isTemplateEnabled = TemplateCache.isTemplateEnabled(tc.resourceId)
                    favList.add(HomeTemplateBean(uuid, 104, tc, isTemplateEnabled))
                }
            }
            val z = !favList.isEmpty()
            val category1 = category.displayName
            if (z) {
                // Keyed by display name, so a later category with the same display name replaces
                // an earlier one; a null name maps to "".
                favMapList[category1 ?: ""] = favList
            }
            tcList.addAll(tList)
            favCategoryList.add(category)
            val displayName = category.displayName ?: ""
            val list = ArrayList<TemplateCollectionWrapper>()
            val size2 = tList.size
            for (i2 in 0 until size2) {
                val tc2 = tList.get(i2)
                // A liked template goes into the category list and may also go into the liked list
                // below.
                val needUpdate = HomeViewModel.isTemplateLiked(tc2)
                val isTemplateEnabled2 = TemplateCache.isTemplateEnabled(tc2.resourceId)
                val wr = TemplateCollectionWrapper(tc2, displayName, 1, isTemplateEnabled2, needUpdate)
                myDownloadList.add(wr)
                list.add(wr)
                if (needUpdate) {
                    val tid = tc2.templateId
                    // favoriteIds spans all categories, so a template liked in several categories
                    // appears once, taken from the first category in sort order.
                    if (!favoriteIds.contains(tid)) {
                        favoriteIds.add(tid)
                        // The copy carries the like count as its sort value and likesCategory as
                        // its category name.
                        val newWr = tc2.copyWithSortAndCategoryName(HomeViewModel.getLikeCount(tc2), likesCategory)
                        resUpdateList.add(TemplateCollectionWrapper(newWr, displayName, 1, isTemplateEnabled2, true))
                    }
                }
            }
            // This map is keyed by the category's name, while favMapList uses its display name.
            categoryTemplates[name] = list
        }
    }

    if (!resUpdateList.isEmpty()) {
        // footerEntry is appended after sorting, so it always stays last; an empty liked list gets
        // no footer.
        if (resUpdateList.size > 1) {
            resUpdateList.sortWith(SortComparator(5))
        }
        val k = footerEntry
        resUpdateList.add(k)
    }
    // The liked entry is stored even when empty.
    categoryTemplates.put(likesCategory, resUpdateList)
    // A synthetic liked category with a fresh UUID and zeroed numbers is put first, but only when
    // at least one real category kept templates.
    if (!favCategoryList.isEmpty()) {
        val uuid2 = UUID.randomUUID().toString()
        val newCategory = TemplateCategory(0, 0, uuid2, likesCategory, likesCategory, "", "", "")
        favCategoryList.add(0, newCategory)
    }
    // These are the same list objects under new names, not copies.
    val tcList3 = tcList
    val favCatList = favCategoryList
    val templateMap = favMapList
    val resUpList = resUpdateList

    // Main.immediate runs the block at once if the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        updateHomeTemplates(
            tcList3,
            templateMap,
            favCatList,
            resUpList,
        )
    }

    val previewMaterialList = ArrayList<TemplateCollectionWrapper>()
    val previewMyDownloadList = ArrayList<TemplateCollection>()
    val previewOpenEffects = d_2.q()
    val previewTitleUUid = UUID.randomUUID().toString()
    // A header entry of type 1002 always sits at index 0.
    previewMaterialList.add(
        TemplateCollectionWrapper(
            TemplateCollection(previewTitleUUid),
            "",
            1002,
            false,
            false,
        )
    )
    val previewList = ResourceDbHandler.loadHiddenTemplateCollections().toMutableList()
    for (tc3: TemplateCollection in previewList) {
        // Hidden collections whose templateId is in previewOpenEffects are left out of both
        // preview lists.
        if (!previewOpenEffects.contains(tc3.templateId)) {
            previewMyDownloadList.add(tc3)
            previewMaterialList.add(
                TemplateCollectionWrapper(tc3, "", 1004, false, false)
            )
        }
    }
    // Always true because of the header, so the type 1003 entry goes to index 1; e.g. hidden [A,
    // B] gives [1002, 1003, A, B], and none gives [1002, 1003].
    if (!previewMaterialList.isEmpty()) {
        val uuid3 = UUID.randomUUID().toString()
        previewMaterialList.add(1, TemplateCollectionWrapper(TemplateCollection(uuid3), "", 1003, false, false))
    }

    withContext(Dispatchers.Main.immediate) {
        // previewMyDownloadList holds only the bare collections, without the two marker entries.
        setPreviewCollections(previewMaterialList, previewMyDownloadList)
    }
}

/** The swap dialog's catalogue load, run on a worker: loadTemplateList alone (a home refresh also reloads the lists). */
class TemplateListLoader(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; each call simply runs the full load for the held view model.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadTemplateList()
}
