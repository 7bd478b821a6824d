/*
 * Builds the filter panel's category list and the per-category item lists in itemMap from three
 * sources, in order: a built-in Original entry, bundled archives copied from assets and described
 * by a JSON config, and online categories read from the resource SQLite database. Bundled archives
 * are read only when the copy succeeded or had already been done, which
 * FilterPanelFragment.sFirstLoad records between loads. Categories are ordered by sort values.
 * Items for a category id are added to whatever list itemMap already holds under that id. The
 * finished list is handed to LoadFilterListCoroutine on the main dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.util.Log
import coil.fetch.d_2
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.mvmaker.mveditor.resdb.MusicDetailDbMessages
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.synerix.android.vfx.vfx.archive.VfxArchive
import com.google.common.base.m_2
import com.vidma.editor.R
import reporting.ErrorReporter
import app.util2.AppHelper as AssetCopier
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import app.template.FilterCategory
import app.template.FilterDetail
import asset.VfxState as VfxAssetState

/**
 * Column readers for the category query: a missing column or a failed read yields an empty string
 * or 0 instead of throwing, so one bad column does not abort the row loop.
 */
private fun Cursor.stringOrEmpty(column: String): String? = runCatching { getString(getColumnIndexOrThrow(column)) }.getOrDefault("")
private fun Cursor.intOrZero(column: String): Int = runCatching { getInt(getColumnIndexOrThrow(column)) }.getOrDefault(0)

/**
 * File and database work runs on the caller's dispatcher; only the final handoff switches to the
 * main thread.
 */
suspend fun FilterViewModel.loadFilterListCoroutine2(context: Context) {
    val list = ArrayList<VfxCategoryItem>()
    // A failed read or parse is logged and localFilterData stays null, so the bundled section has
    // no categories and only Original and online data remain.
    val localFilterData =
        runCatching {
            val archiveCategoryConfig =
                m_2.q0(context, "filterVFx/archives/category_config.json")
            if (AppLog.isLoggable(2)) {
                val message = "json : $archiveCategoryConfig"
                Log.v("FilterViewModel", message)
                if (AppLog.writeToFile) {
                    LogHelper.log("FilterViewModel", message)
                }
            }
            GsonHelper.fromJson(
                LocalFilterListData::class.java,
                archiveCategoryConfig
            )
        }.onFailure {
            it.printStackTrace()
            if (AppLog.isLoggable(2)) {
                val message = d_2.D("json : ", it.message, "FilterViewModel")
                if (AppLog.writeToFile) {
                    LogHelper.log("FilterViewModel", message)
                }
            }
            m_2.j0("dev_load_filter_list_failed")
        }.getOrNull()
    val filterCategoryInfoList = localFilterData?.categoryList ?: arrayListOf()
    val archiveDir = context.filesDir?.path + "/filter/archive"
    // Copying is skipped when an earlier load succeeded and the archive directory still exists;
    // any exception counts as a failed copy.
    val copyOk = kotlin.runCatching {
        if (FilterPanelFragment.sFirstLoad && File(archiveDir).exists()) {
            return@runCatching true
        }
        return@runCatching AssetCopier.copyAssets(context, "filterVFx/archives", archiveDir, true)

    }.getOrDefault(false)
    // Original gets -100, and the bundled category at index i gets i + 1 - 100 (index 0 gives -99,
    // index 3 gives -96), so bundled categories follow Original in config order.
    val sortBase = -100
    val defaultFilterCategory = LocalVfxCategoryItem(context.getString(R.string.original), context.getString(R.string.original), sortBase)
    // 分类"原始"放到第一个
    list.add(defaultFilterCategory)
    // The Original entry wraps an archive with an empty path, marked READY, and starts checked, so
    // it is the default selection.
    val defaultArchive = VfxArchive("").apply {
        this.version = context.getString(R.string.original)
        state = VfxAssetState.READY
    }
    val defaultFilter = defaultArchive.version ?: "Original"
    val defaultFilterInfo =
        FilterItem(defaultFilter, "", defaultFilterCategory, false)
    val defaultFilterItemState = FilterItemState(defaultFilterInfo, defaultArchive).apply {
        checked = true
    }
    val originFilterCategory =
        arrayListOf(defaultFilterItemState)
    itemMap[defaultFilterCategory.id] = originFilterCategory
    // Stored so the next load can skip copying; false forces another copy attempt and disables the
    // bundled section below.
    FilterPanelFragment.sFirstLoad = copyOk
    // Bundled filters are only read when the archives are available on disk
    if (FilterPanelFragment.sFirstLoad) {
        filterCategoryInfoList.forEachIndexed { categoryIndex, filterCategoryInfo ->
            val itemList = itemMap[filterCategoryInfo.id] ?: arrayListOf()
            // Each filter is built inside runCatching, so any exception drops only that filter;
            // return@forEach also skips filters whose src directory is missing.
            filterCategoryInfo.filters?.forEach {
                kotlin.runCatching {
                    val srcFile = File(archiveDir, it.src)
                    if (!(srcFile.exists() && srcFile.isDirectory)) return@forEach
                    val coverPath = if (TextUtils.isEmpty(it.cover)) {
                        // With no cover name, the first file in cover/ is used. A missing
                        // directory gives an empty path, and an empty one throws on get(0), which
                        // drops the filter.
                        File(srcFile.path + "/cover").listFiles()?.get(0)?.path ?: ""
                    } else {
                        srcFile.path + "/" + it.cover
                    }
                    // A cover that is missing, is a directory or has zero bytes falls back to an
                    // empty path, and the filter is still listed.
                    val filterCoverPath = if (!TextUtils.isEmpty(coverPath)) {
                        val coverFile = File(coverPath)
                        if (coverFile.exists() && !coverFile.isDirectory && coverFile.length() > 0) {
                            coverPath
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // 初始化VE的滤镜参数到list
                    if (VfxConfigCache.getConfig(srcFile.path) == null) {
                        // Archive paths with no cached VfxConfigCache entry are collected in
                        // selectedFilters.
                        selectedFilters.add(srcFile.path)
                    }
                    val filterItem = FilterItem(
                        it.name,
                        filterCoverPath,
                        filterCategoryInfo,
                        it.isVip
                    )
                    val filterItemState = FilterItemState(
                        filterItem,
                        TransitionCallback.archiveOf(srcFile)
                    )
                    itemList.add(filterItemState)
                }
            }
            // Categories that end up with no usable filters are left out of both list and itemMap.
            if (itemList.size > 0) {
                val category = LocalVfxCategoryItem(
                    filterCategoryInfo.name,
                    filterCategoryInfo.id,
                    categoryIndex + 1 + sortBase
                )
                list.add(category)
                itemMap[category.id] = itemList

            }
        }
    }
    // Query online categories; a SQLiteException gets one retry after resetting the database
    var filterCategories: List<FilterCategory> = emptyList()
    // The loop runs at most twice: the first SQLiteException sets retried, and the second pass
    // resets the database helper before reopening.
    var retried = false
    while (true) {
        filterCategories = emptyList()
        // openCount is incremented only after a successful open. It is decremented once, either
        // after the cursor closes or in a catch when opened is set, so the shared counter stays
        // balanced on every exit path.
        val openCount = ResourceDbHandler.openCount
        var opened = false
        try {
            if (retried) {
                ResourceDbHandler.getDbHelper().reset()
            }
            // A null database leaves filterCategories empty and ends the loop, so the online
            // section is skipped.
            val database = ResourceDbHandler.getDbHelper().openDatabase() ?: break
            openCount.incrementAndGet()
            opened = true
            val categories = ArrayList<FilterCategory>()
            val cursor = database.rawQuery("SELECT * FROM FilterCategory WHERE online > 0 ORDER BY sort ASC", null)
            try {
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.stringOrEmpty("id")
                    val displayName = cursor.stringOrEmpty("displayName")
                    val sort = cursor.intOrZero("sort")
                    val type = cursor.stringOrEmpty("type")
                    val online = cursor.intOrZero("online")
                    val versionCode = cursor.intOrZero("versionCode")
                    val updatedAt = cursor.stringOrEmpty("updatedAt")
                    categories.add(FilterCategory(sort, online, versionCode, id, displayName, type, updatedAt))
                } while (cursor.moveToNext())
            }
            } finally {
                cursor.close()
            }
            openCount.decrementAndGet()
            opened = false
            filterCategories = categories
            break
        } catch (e: SQLiteException) {
            if (opened) openCount.decrementAndGet()
            AppLog.logError("ResourceDb::Handler", MusicDetailDbMessages.sqliteError, e)
            ErrorReporter.report(e)
            // A second SQLiteException gives up with an empty category list; any other Throwable
            // gives up at once.
            if (retried) break
            retried = true
        } catch (e: Throwable) {
            if (opened) openCount.decrementAndGet()
            AppLog.logError("ResourceDb::Handler", MusicDetailDbMessages.queryError, e)
            ErrorReporter.report(e)
            break
        }
    }
    if (filterCategories.isNotEmpty()) {
        val filterDetails = ResourceDbHandler.getFilterList()
        if (filterDetails.isNotEmpty()) {
            // 分类group
            val filterDetailMap = mutableMapOf<String?, ArrayList<FilterDetail>>().apply {
                filterCategories.forEach { put(it.type, arrayListOf()) }
            }
            filterDetails.forEach {
                // Details whose type matches no online category are dropped.
                filterDetailMap[it.type]?.add(it)
            }
            filterDetailMap.values.forEachIndexed { index, details ->
                val category = filterCategories[index]
                if (details.isNotEmpty()) {
                    // A category already in list whose id equals this type, such as a bundled one,
                    // is reused and takes the database sort; otherwise a new item is appended to
                    // list.
                    val library = (list.find { it.id == category.type } as LocalVfxCategoryItem?)
                        ?.apply { sort = category.sort ?: 0 }
                        ?: LocalVfxCategoryItem(category.displayName.orEmpty(), category.type.orEmpty(), category.sort ?: 0).apply { list.add(this) }
                    // Online items are appended after any bundled items already stored under this
                    // type.
                    val filterList = itemMap[category.type] ?: arrayListOf()
                    filterList.addAll(details.map { detail ->
                        val archive = VfxArchive(filterDir, detail.downloadUrl, detail.displayName)
                        // The fourth FilterItem argument, filled from it.isVip for bundled
                        // filters, comes here from AdPolicy.isAdAllowed for the pay code.
                        val item = FilterItem(detail.displayName.orEmpty(), ResolvableUrl(detail.coverUrl.orEmpty(), true).resolve(), library, AdPolicy.isAdAllowed(detail.payCode))
                        FilterItemState(item, archive)
                    })
                    itemMap[category.type.orEmpty()] = filterList
                } else if (AppLog.isLoggable(2)) {
                    val message = "${category.type} is isEmpty list"
                    Log.v("FilterViewModel", message)
                    if (AppLog.writeToFile) {
                        LogHelper.log("FilterViewModel", message)
                    }
                }
            }
        }
    }
    // Dispatchers.Main.immediate runs the block without a redispatch when already on the main
    // thread; list and itemMap are complete at this point.
    withContext(Dispatchers.Main.immediate) {
        LoadFilterListCoroutine(this@loadFilterListCoroutine2, list).load()
    }

}
