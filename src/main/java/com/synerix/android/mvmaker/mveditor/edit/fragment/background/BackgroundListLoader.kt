/*
 * Builds the background picker's categories and per-category item lists, then hands them to
 * adapter setup on the main thread. The fragment extension first fills the fragment's recentItems
 * and cache from the bundled asset description, adding a fixed custom category. It then reads
 * online categories and backgrounds from the resource database through the two private loaders and
 * merges them into the same structures. Remote items for a category that already exists are
 * appended after its asset items in the same cache list. Both loaders share one scheme: reopen and
 * retry once after an SQLiteException, return an empty list on any other failure, and keep
 * activeReadCount balanced.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.database.sqlite.SQLiteException
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundCategoryItem
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.vidma.editor.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import report.ErrorReporter
import app.template.Background
import app.template.BackgroundCategory
import app.util.CommonUtils

/**
 * 后台加载背景列表数据（assets 资源 + 云端资源混合），切回主线程初始化 adapter。
 */
internal suspend fun ImageBackgroundFragment.loadBackgroundListInBackground() {
    // ── 1. 加载 assets 本地资源 ──
    try {
        // Only an IOException from this block is caught; the custom and asset categories are added
        // only when the asset category list is non-empty.
        val localBean = loadBackgroundList()
        val categoryList = localBean?.categoryList
        if (!categoryList.isNullOrEmpty()) {
            val localList = ArrayList<BackgroundArchive>()

            // The custom category carries sort -1, and its id keys the fixed entries built below.
            val customItem = BackgroundCategoryItem("custom", "custom", -1)
            // The custom category enters recentItems before the asset and remote categories added
            // below.
            recentItems += customItem
            localList.add(BackgroundArchive(BackgroundBean().apply {
                type = 1
                category = customItem
                opId = "none"
            }))
            localList.add(BackgroundArchive(BackgroundBean().apply {
                type = 6
                resId = R.mipmap.bg_color
                category = customItem
                opId = "color"
            }))
            localList.add(BackgroundArchive(BackgroundBean().apply {
                resId = R.mipmap.bg_blur
                type = 3
                opId = "blur"
                category = customItem
            }))

            // The cache holds this same list object, so the add-button entry appended after this
            // line still appears under the custom key.
            cache[customItem.id] = localList

            localList.add(BackgroundArchive(BackgroundBean().apply {
                type = 2
                category = customItem
                resId = R.drawable.edit_bg_add
            }))

            // Asset categories get negative sorts from i - (size + 1): with three categories they
            // are -4, -3 and -2, all below the custom -1.
            categoryList.forEachIndexed { i, category ->
                val item = BackgroundCategoryItem(
                    category.name.orEmpty(),
                    category.opId.orEmpty(),
                    i - (categoryList.size + 1)
                )
                recentItems += item
                val subList = category.backgrounds
                    ?.map { bgInfo ->
                        BackgroundArchive(BackgroundBean().apply {
                            isAsset = true
                            this.category = item
                            path = bgInfo.path
                            opId = bgInfo.opId.orEmpty()
                        })
                    }.orEmpty()
                val archiveList = ArrayList(subList)
                // Keyed by opId, or "" when it is absent, so two asset categories with the same
                // opId leave only the last list in the cache.
                cache[category.opId.orEmpty()] = archiveList
            }
        }
    } catch (e: IOException) {
        // The stack trace is the only record of the failure, and anything added before it stays in
        // recentItems and cache.
        e.printStackTrace()
    }

    // ── 2. 加载云端资源 ──
    run {
        val responseBody = loadBackgroundCategories()
        // With no online categories there is no remote merge, and backgrounds are not queried.
        if (responseBody.isEmpty()) return@run
        val remoteData = loadBackgrounds()
        // With categories but no backgrounds, a verbose log is written only when that level is
        // enabled, plus LogHelper output when debugEnabled is set.
        if (remoteData.isEmpty()) {
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val str = "backgroundList is isEmpty"
                Log.v("ImageBackgroundFragment", str)
                if (CommonUtils.debugEnabled) LogHelper.verbose("ImageBackgroundFragment", str)
            }
            return@run
        }
        // A LinkedHashMap keeps the categories in the query's sort ASC order; each background is
        // filed under the category whose name equals its type, and a type that matches no name is
        // dropped.
        val bgListGroup = LinkedHashMap<String?, ArrayList<Background>>()
        responseBody.forEach {
            bgListGroup[it.name] = arrayListOf()
        }
        remoteData.forEach {
            bgListGroup[it.type]?.add(it)
        }
        // Each group is paired with responseBody[index], which lines up with the map's values only
        // while category names are distinct.
        bgListGroup.values.forEachIndexed { index, it ->
            val category = responseBody[index]
            // A category with no backgrounds is skipped, so it gets no recentItems entry and no
            // cache list.
            if (it.isEmpty()) {
                if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                    val str = "${category.name} is isEmpty list"
                    Log.v("ImageBackgroundFragment", str)
                    if (CommonUtils.debugEnabled) LogHelper.verbose("ImageBackgroundFragment", str)
                }
                return@forEachIndexed
            }

            // A category already added from assets with a matching id is reused and takes the
            // database sort, 0 when null; otherwise a new item is appended to recentItems.
            val item =
                recentItems.find { bean -> bean.id == category.opId }?.also {
                    it.sort = category.sort ?: 0
                } ?: BackgroundCategoryItem(
                    category.name.orEmpty(), category.opId.orEmpty(), category.sort ?: 0
                ).apply {
                    recentItems.add(this)
                }
            // getOrPut appends remote entries after any asset entries already cached under this
            // id, or starts a new list.
            val categoryTrackMediaList =
                cache.getOrPut(item.id) { arrayListOf() }

            it.forEach { bg ->
                categoryTrackMediaList += BackgroundArchive(BackgroundBean().apply {
                    isAsset = false
                    opId = bg.opId.orEmpty()
                    this.category = item
                    thumbnailUrl =
                        ResolvableUrl(bg.thumbnailUrl.orEmpty(), true).resolve()
                    downloadUrl = bg.downloadUrl.orEmpty()
                    // Remote entries are type 4, with isAsset false and a resolved thumbnail URL.
                    type = 4
                })
            }
        }
    }

    // ── 3. 切回主线程初始化 adapter ──
    withContext(Dispatchers.Main.immediate) {
        // Adapter setup runs on the main dispatcher only after both sources have been merged into
        // recentItems and cache.
        BackgroundListInitializer(this@loadBackgroundListInBackground).invokeSuspend()
    }
}

/**
 * Reads online categories ordered by sort. On the first SQLiteException the loop reopens the
 * database and tries again; a second SQLiteException, any other Throwable, or no readable database
 * yields an empty list.
 */
private fun loadBackgroundCategories(): List<BackgroundCategory> {
    var retried = false
    while (true) {
        var counted = false
        try {
            // SQLiteException 时重开数据库后再试一次
            if (retried) ResourceDbHandler.dbHelper().reopen()
            val database = ResourceDbHandler.dbHelper().readableDatabaseOrNull() ?: return listOf()
            // The count is raised only once a database is in hand; counted records that, so each
            // catch lowers it exactly once and an earlier failure leaves it untouched.
            ResourceDbHandler.activeReadCount.incrementAndGet()
            counted = true
            val list = mutableListOf<BackgroundCategory>()
            // use closes the cursor on every exit, including when an exception leaves the block.
            database.rawQuery(
                "SELECT * FROM BackgroundCategory WHERE online > 0 ORDER BY sort ASC",
                null
            ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // 单列读取失败时使用默认值
                    val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                    val name = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("name")) }.getOrDefault("")
                    val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                    val vipState = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("vipState")) }.getOrDefault(0)
                    val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                    val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                    val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                    list.add(
                        BackgroundCategory(
                            vipState,
                            online,
                            sort,
                            id,
                            name,
                            opId,
                            updatedAt
                        )
                    )
                } while (cursor.moveToNext())
            }
            }
            // The success path lowers the count itself, since the catches run only on failure.
            ResourceDbHandler.activeReadCount.decrementAndGet()
            return list
        } catch (e: SQLiteException) {
            if (counted) ResourceDbHandler.activeReadCount.decrementAndGet()
            CommonUtils.logError("ResourceDb::Handler", { "query BackgroundCategory failed" }, e)
            ErrorReporter.report(e)
            // retried marks the second attempt; falling through here loops back to reopen the
            // database first.
            if (retried) return listOf()
            retried = true
        } catch (e: Throwable) {
            if (counted) ResourceDbHandler.activeReadCount.decrementAndGet()
            CommonUtils.logError("ResourceDb::Handler", { "read BackgroundCategory failed" }, e)
            ErrorReporter.report(e)
            // Non-SQLite failures are not retried.
            return listOf()
        }
    }
}

/**
 * Same retry and counting scheme as loadBackgroundCategories, for online backgrounds sorted by
 * sort ascending.
 */
private fun loadBackgrounds(): List<Background> {
    var retried = false
    while (true) {
        var counted = false
        try {
            // SQLiteException 时重开数据库后再试一次
            if (retried) ResourceDbHandler.dbHelper().reopen()
            val database = ResourceDbHandler.dbHelper().readableDatabaseOrNull() ?: return listOf()
            ResourceDbHandler.activeReadCount.incrementAndGet()
            counted = true
            val list = mutableListOf<Background>()
            database.rawQuery(
                "SELECT * FROM Background WHERE online > 0 ORDER BY sort ASC",
                null
            ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // 单列读取失败时使用默认值
                    val id = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("id")) }.getOrDefault("")
                    val thumbnailUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("thumbnailUrl")) }.getOrDefault("")
                    val downloadUrl = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("downloadUrl")) }.getOrDefault("")
                    val online = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("online")) }.getOrDefault(0)
                    val sort = runCatching { cursor.getInt(cursor.getColumnIndexOrThrow("sort")) }.getOrDefault(0)
                    val opId = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("opId")) }.getOrDefault("")
                    // type stays a string; the caller matches it against category names to group
                    // rows.
                    val type = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("type")) }.getOrDefault("")
                    val updatedAt = runCatching { cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")) }.getOrDefault("")
                    list.add(
                        Background(
                            online,
                            sort,
                            id,
                            thumbnailUrl,
                            downloadUrl,
                            opId,
                            type,
                            updatedAt
                        )
                    )
                } while (cursor.moveToNext())
            }

            }
            ResourceDbHandler.activeReadCount.decrementAndGet()
            return list
        } catch (e: SQLiteException) {
            if (counted) ResourceDbHandler.activeReadCount.decrementAndGet()
            CommonUtils.logError("ResourceDb::Handler", { "query Background failed" }, e)
            ErrorReporter.report(e)
            // A second SQLiteException gives up with an empty list, which makes the caller skip
            // the remote merge.
            if (retried) return listOf()
            retried = true
        } catch (e: Throwable) {
            if (counted) ResourceDbHandler.activeReadCount.decrementAndGet()
            CommonUtils.logError("ResourceDb::Handler", { "read Background failed" }, e)
            ErrorReporter.report(e)
            return listOf()
        }
    }
}
