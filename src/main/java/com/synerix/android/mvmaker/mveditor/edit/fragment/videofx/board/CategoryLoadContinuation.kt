/*
 * Reads the effect categories from the resource database, preferring country rows with versionCode
 * 2 and falling back to rows with versionCode at most 1, with one reopen-and-retry on
 * SQLiteException. When any are read, a generated likes category goes first, each type gets an
 * entry, and selected categories load before the rest into shared lists. Liked effects are then
 * sorted, legacy likes migrated, and fxList handed to FxListMainContinuation on the main
 * dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import reporting.ErrorReporter
import app.coordinator.SortComparator
import app.template.FxCategory
import java.lang.ref.WeakReference
import java.util.UUID

class CategoryLoadContinuation(
    private val viewModel: VideoFxBoardViewModel,
    private val country: String,
    private val weakReference: WeakReference<Context>,
    private val selectedCategoryList: List<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.likeStore()
        viewModel.legacyLikeStore()
        // Liked effects are migrated only when the new store is not migrated yet and the legacy store has entries
        val migrate: Boolean
        if (!viewModel.likeStore().isMigrated()) {
            if (viewModel.legacyLikeStore().count() != 0L) {
                migrate = true
            } else {
                // With no legacy entries there is nothing to copy, so the store is marked migrated
                // here and no migration runs.
                viewModel.likeStore().markMigrated()
                migrate = false
            }
        } else {
            migrate = false
        }
        val fxList = ArrayList<Any>()
        val likedFxList = ArrayList<Any>()
        val categoryList = ArrayList<FxCategory>()
        val fxSet = LinkedHashSet<Any>()
        val countryCode = country

        var result: List<FxCategory> = emptyList()
        var retried = false
        // A failed SQLite query is retried once after reopening the database
        while (true) {
            // openCount tracks active database users; counted records whether this pass
            // incremented it, so each catch branch decrements only what was added.
            val openCount = ResourceDbHandler.openCount
            var openedCursor: Cursor? = null
            var counted = false
            try {
                if (retried) {
                    ResourceDbHandler.helper().reopen()
                }
                // A null database ends the loop with result empty, which leaves categoryList empty
                // and skips the likes category.
                val database = ResourceDbHandler.helper().openDatabase() ?: break
                openCount.incrementAndGet()
                counted = true
                val categories = ArrayList<FxCategory>()
                // Any failure of the country query, SQLite errors included, becomes null here and
                // leads to the fallback query rather than the retry.
                val countryCursor: Cursor? = runCatching {
                    database.rawQuery(
                        "SELECT * FROM FxCategory WHERE online > 0 AND versionCode == 2 AND country == ? COLLATE NOCASE ORDER BY sort ASC",
                        arrayOf(countryCode)
                    )
                }.getOrNull()
                openedCursor = countryCursor
                // Example: country "US" with no matching rows gives a zero-count cursor, which is
                // closed and replaced by the versionCode <= 1 query.
                val cursor: Cursor = if (countryCursor == null || countryCursor.count <= 0) {
                    countryCursor?.close()
                    database.rawQuery("SELECT * FROM FxCategory WHERE online > 0 AND versionCode <= 1 ORDER BY sort ASC", null)
                } else {
                    countryCursor
                }
                openedCursor = cursor
                if (cursor.moveToFirst()) {
                    do {
                        // Each column read falls back to "" or 0 when it throws, so one bad field
                        // does not drop the row.
                        val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrElse { "" }
                        val displayName = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("displayName")) }.getOrElse { "" }
                        val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrElse { 0 }
                        val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrElse { "" }
                        val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrElse { 0 }
                        val versionCode = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("versionCode")) }.getOrElse { 0 }
                        val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrElse { "" }
                        val categoryCountry = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("country")) }.getOrElse { "" }
                        categories.add(FxCategory(sort, online, versionCode, id, displayName, type, updatedAt, categoryCountry))
                    } while (cursor.moveToNext())
                }
                cursor.close()
                openCount.decrementAndGet()
                result = categories
                break
            } catch (e: SQLiteException) {
                openedCursor?.close()
                if (counted) {
                    openCount.decrementAndGet()
                }
                Logger.error("ResourceDb::Handler", ResourceDbMessages.sqliteError, e)
                ErrorReporter.report(e)
                if (retried) {
                    break
                }
                retried = true
            } catch (e: Throwable) {
                openedCursor?.close()
                if (counted) {
                    openCount.decrementAndGet()
                }
                Logger.error("ResourceDb::Handler", ResourceDbMessages.unexpectedError, e)
                ErrorReporter.report(e)
                break
            }
        }

        if (result.isNotEmpty()) {
            val likesId = UUID.randomUUID().toString()
            val context = weakReference.get()
            val likesName = context?.getString(R.string.vidma_likes) ?: ""
            // The likes category has sort, online and versionCode 0, uses likeCategoryType, and is
            // always first in categoryList.
            categoryList.add(FxCategory(0, 0, 0, likesId, likesName, viewModel.likeCategoryType, "", ""))
            categoryList.addAll(result)
            for (category in categoryList) {
                // Every category, likes included, gets a freshly constructed entry in
                // categoryLiveData keyed by its type, with a null type keyed as an empty string.
                viewModel.categoryLiveData.put(category.type ?: "", androidx.lifecycle.p0_2<Any?>())
            }
            // Selected types load first, in the order given; matching ignores case, and the
            // category's own spelling is what loadCategoryFx receives.
            for (selected in selectedCategoryList) {
                if (!selected.isNullOrBlank()) {
                    val matchedType = categoryList.firstOrNull { it.type.equals(selected, ignoreCase = true) }?.type
                    if (!matchedType.isNullOrBlank()) {
                        viewModel.loadCategoryFx(matchedType, fxList, likedFxList, fxSet, migrate)
                    }
                }
            }
        }
        viewModel.categoriesLiveData.i(categoryList)
        // Only database categories, skipping any matching a selected entry. Example: selected
        // ["Glitch"] with types "glitch" and "retro" loads only "retro" here.
        for (category in result) {
            val type = category.type ?: ""
            if (selectedCategoryList.firstOrNull { it.equals(type, ignoreCase = true) } == null) {
                viewModel.loadCategoryFx(type, fxList, likedFxList, fxSet, migrate)
            }
        }
        if (likedFxList.size > 1) {
            likedFxList.sortWith(SortComparator(18))
        }
        viewModel.getCategoryLiveData(viewModel.likeCategoryType)?.i(likedFxList)
        // Runs after every category has loaded: copies the liked count, sets the flag, then clears
        // the legacy store.
        if (migrate) {
            val likedCount = viewModel.legacyLikeStore().getInt("liked_fx_count", 0)
            viewModel.likeStore().putInt("liked_fx_count", likedCount)
            viewModel.likeStore().putBoolean("is_migrated_like_mmkv", true)
            viewModel.legacyLikeStore().clearAll()
        }
        // Always reached, even with no categories, so the main-thread step receives fxList,
        // possibly empty.
        withContext(Dispatchers.Main.immediate, FxListMainContinuation(viewModel, fxList, null))
    }
}
