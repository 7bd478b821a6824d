/*
 * Builds the category and item lists for TransitionBottomDialog from two sources: a JSON list read
 * for the path transition/transition_list.json and passed to loadCategories, then online rows from
 * the resource database. Database categories with at least one matching transition are merged into
 * categoryList by categoryName, and their transitions become TransitionArchive entries placed
 * ahead of items already in itemsByCategory. Both private query functions retry once after a
 * helper reset on SQLiteException, track a shared active-query counter, and return an empty list
 * on failure, so merging simply sees fewer rows. setupTransitionLists then runs on the main
 * dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionData
import com.synerix.android.mvmaker.mveditor.resdb.ResDbErrorType
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import app.util3.CommonUtils as TransitionInfoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import app.template.Transition
import app.template.TransitionCategory2 as TransitionCategory
import app.util.CommonUtils

/**
 * Reads and merges on the caller's dispatcher and only moves the final setupTransitionLists call
 * to the main thread. categoryList is handed to loadCategories and then extended or updated in
 * place by the database merge.
 */
internal suspend fun TransitionBottomDialog.loadTransitionLists(
    appContext: Context,
    categoryList: ArrayList<TransitionCategoryItem>
) {
    // Stays null when reading or parsing fails, which skips the JSON step below without stopping
    // the database step.
    var transitionData: TransitionData? = null
    try {
        val jsonString = com.google.common.base.m_2.q0(appContext, "transition/transition_list.json")
        if (CommonUtils.isLevelEnabled(2)) {
            val msg = "json : $jsonString"
            Log.v("TransitionBottomDialog", msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("TransitionBottomDialog", msg)
            }
        }

        // Any exception from this parse or from the read above lands in the catch, where it is
        // only printed and logged.
        transitionData = GsonHelper.gson.fromJsonList(TransitionData::class.java, jsonString)
    } catch (e: Throwable) {
        e.printStackTrace()
        if (CommonUtils.isLevelEnabled(2)) {
            val msg = coil.fetch.d_2.D("json : ", e.message, "TransitionBottomDialog")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("TransitionBottomDialog", msg)
            }
        }
    }

    // runCatching swallows any exception from loadCategories and discards the result, so a bad
    // JSON entry never blocks the database merge.
    transitionData?.runCatching {
        TransitionBottomDialog.loadCategories(this@loadTransitionLists, this, categoryList)
    }

    // The transition table is only queried when at least one online category exists, because
    // transitions are grouped under category names.
    val dbCategories = queryCategories()
    if (dbCategories.isNotEmpty()) {
        val dbTransitions = queryTransitions()
        if (dbTransitions.isNotEmpty()) {
            // LinkedHashMap keeps insertion order, which the index lookup below depends on.
            // Transitions whose categoryName is not a key are dropped by the ?.add. Example:
            // categories A, B and transitions t1(B), t2(A), t3(C) give {A=[t2], B=[t1]}, and t3 is
            // lost.
            val transitionMap = LinkedHashMap<String?, ArrayList<Transition>>()
            for (category in dbCategories) {
                transitionMap[category.categoryName] = ArrayList()
            }
            for (transition in dbTransitions) {
                transitionMap[transition.categoryName]?.add(transition)
            }

            // Map values keep the order of dbCategories, so the index selects the matching category
            for ((index, transitions) in ArrayList(transitionMap.values).withIndex()) {
                val category = dbCategories[index]
                if (transitions.isNotEmpty()) {
                    // A category already present from the JSON step is matched by categoryName and
                    // only takes the database sort; otherwise a new item is appended with the
                    // display name from the row's name and a sort of 0 when null.
                    val existingCategory = categoryList.firstOrNull { it.categoryName == category.categoryName }
                    if (existingCategory == null) {
                        val newCategory = TransitionCategoryItem(
                            getCategoryDisplayName(category.name),
                            category.categoryName ?: "",
                            category.sort ?: 0
                        )
                        categoryList.add(newCategory)
                    } else {
                        existingCategory.sort = category.sort ?: 0
                    }

                    val categoryKey = category.categoryName ?: ""
                    // Items already stored for this category, or a fresh list when none exist yet.
                    val itemList = itemsByCategory[category.categoryName] ?: ArrayList<TransitionArchive>()
                    val archiveList = ArrayList<TransitionArchive>()
                    for (transition in transitions) {
                        // Null columns fall back to an id and name of "", resourceId -1 and
                        // vipCountryGroup 0; the VIP flag comes from AdPolicy.isVip using vipState
                        // and vipCountryGroup.
                        val info = TransitionInfoFactory.createTransitionInfo(
                            transition.id ?: "",
                            transition.resourceId ?: -1,
                            transition.name ?: "",
                            AdPolicy.isVip(transition.vipState, transition.vipCountryGroup),
                            transition.vipCountryGroup ?: 0,
                            44
                        ).apply {
                            // Entries built here are marked as not from assets, carry the category
                            // name as categoryId, the remote resource path and a resolved cover
                            // URL, and use versionCode 6 when the column is null.
                            assets = false
                            markOnline()
                            tag = getTransitionDisplayName(transition.name)
                            categoryId = transition.categoryName
                            versionCode = transition.versionCode ?: 6
                            resRemotePath = transition.resUrl
                            imageUrl = com.bumptech.glide.d_2.J(
                                ResolvableUrl(transition.coverUrl ?: "", true).resolve()
                            )
                        }
                        archiveList.add(TransitionArchive(info))
                    }
                    // Inserting at index 0 puts database entries ahead of those already listed:
                    // existing [j1, j2] plus new [d1, d2] become [d1, d2, j1, j2], with the new
                    // ones kept in sort order.
                    itemList.addAll(0, archiveList)
                    itemsByCategory[categoryKey] = itemList
                } else if (CommonUtils.isLevelEnabled(2)) {
                    // A category with no matching transitions adds nothing to either list and is
                    // only logged at verbose level.
                    val msg = category.categoryName + " is isEmpty list"
                    Log.v("TransitionBottomDialog", msg)
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("TransitionBottomDialog", msg)
                    }
                }
            }
        }
    }

    // Dispatchers.Main.immediate runs setupTransitionLists on the main thread without a fresh
    // dispatch when already there; it runs even when both sources yielded nothing.
    withContext(Dispatchers.Main.immediate) {
        setupTransitionLists(categoryList)
    }
}

/**
 * Any error reading the column, including an unknown column name, yields "" instead of
 * propagating, so one bad column does not abort the row loop.
 */
private fun Cursor.readString(columnName: String): String? {
    return try {
        getString(getColumnIndexOrThrow(columnName))
    } catch (ignored: Throwable) {
        ""
    }
}

/**
 * Same pattern for integers: any error while reading yields 0.
 */
private fun Cursor.readInt(columnName: String): Int {
    return try {
        getInt(getColumnIndexOrThrow(columnName))
    } catch (ignored: Throwable) {
        0
    }
}

// Retries once after resetting the database helper when an SQLiteException occurs
private fun queryCategories(): List<TransitionCategory> {
    // The loop runs at most twice: the first SQLiteException sets retried and loops again, and a
    // second one returns an empty list.
    var retried = false
    while (true) {
        // The counter is raised before each query and lowered on success and, once raised, in
        // every catch branch.
        val activeQueries = ResourceDbHandler.activeQueryCount
        var counted = false
        var cursor: Cursor? = null
        try {
            if (retried) {
                // Only on the second pass is the helper reset before the database is reopened.
                ResourceDbHandler.getDatabaseHelper().reset()
            }

            val database = ResourceDbHandler.getDatabaseHelper().openDatabase()

            // A null database returns empty before the counter is raised, so nothing needs
            // lowering.
            if (database == null) {
                return emptyList()
            }

            activeQueries.incrementAndGet()
            counted = true
            // Only online categories, ascending by sort, so new categoryList entries are appended
            // in that order.
            cursor = database.rawQuery(
                "SELECT * FROM TransitionCategory WHERE online > 0 ORDER BY sort ASC",
                null
            )
            val categories = ArrayList<TransitionCategory>()
            // moveToFirst is false on an empty result, which returns an empty list without error.
            if (cursor.moveToFirst()) {
                while (true) {
                    categories.add(
                        TransitionCategory(
                            cursor.readInt("online"),
                            cursor.readInt("sort"),
                            cursor.readInt("incrementID"),
                            cursor.readString("id"),
                            cursor.readString("name"),
                            cursor.readString("coverUrl"),
                            cursor.readString("updatedAt"),
                            cursor.readString("categoryName")
                        )
                    )
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            cursor.close()
            activeQueries.decrementAndGet()
            return categories
        } catch (e: SQLiteException) {
            cursor?.close()
            if (counted) activeQueries.decrementAndGet()
            CommonUtils.logErrorWithThrowable(
                "ResourceDb::Handler",
                ResDbErrorType.TRANSITION_CATEGORY,
                e
            )
            ErrorReporter.recordException(e)
            if (retried) {
                return emptyList()
            }
            retried = true
        } catch (e: Throwable) {
            cursor?.close()
            if (counted) activeQueries.decrementAndGet()
            CommonUtils.logErrorWithThrowable(
                "ResourceDb::Handler",
                ResDbErrorType.TRANSITION_CATEGORY_RETRY,
                e
            )
            ErrorReporter.recordException(e)
            return emptyList()
        }
    }
}

// Retries once after resetting the database helper when an SQLiteException occurs
private fun queryTransitions(): List<Transition> {
    // Same two-pass retry and counter handling as queryCategories, with its own error types for
    // logging.
    var retried = false
    while (true) {
        val activeQueries = ResourceDbHandler.activeQueryCount
        var counted = false
        var cursor: Cursor? = null
        try {
            if (retried) {
                ResourceDbHandler.getDatabaseHelper().reset()
            }

            val database = ResourceDbHandler.getDatabaseHelper().openDatabase()

            if (database == null) {
                return emptyList()
            }

            // The counter is raised before each query and lowered on success and, once raised,
            // in every catch branch.
            activeQueries.incrementAndGet()
            counted = true
            // Filters on online and a versionCode ceiling of 12, ordered by sort; this order
            // survives grouping and becomes the order inside each category.
            cursor = database.rawQuery(
                "SELECT * FROM Transition WHERE online > 0 AND versionCode <= 12 ORDER BY sort ASC",
                null
            )
            val transitions = ArrayList<Transition>()
            if (cursor.moveToFirst()) {
                while (true) {
                    // Arguments are positional, so they must follow the Transition constructor's
                    // parameter order, which differs from the category constructor's.
                    transitions.add(
                        Transition(
                            cursor.readString("id"),
                            cursor.readString("categoryName"),
                            cursor.readString("coverUrl"),
                            cursor.readString("name"),
                            cursor.readInt("online"),
                            cursor.readString("resUrl"),
                            cursor.readInt("resourceId"),
                            cursor.readInt("sort"),
                            cursor.readString("updatedAt"),
                            cursor.readInt("versionCode"),
                            cursor.readInt("vipState"),
                            cursor.readInt("vipCountryGroup")
                        )
                    )
                    if (!cursor.moveToNext()) {
                        break
                    }
                }
            }
            cursor.close()
            activeQueries.decrementAndGet()
            return transitions
        } catch (e: SQLiteException) {
            cursor?.close()
            if (counted) activeQueries.decrementAndGet()
            CommonUtils.logErrorWithThrowable(
                "ResourceDb::Handler",
                ResDbErrorType.TRANSITION_LIST,
                e
            )
            ErrorReporter.recordException(e)
            if (retried) {
                return emptyList()
            }
            retried = true
        } catch (e: Throwable) {
            cursor?.close()
            if (counted) activeQueries.decrementAndGet()
            CommonUtils.logErrorWithThrowable(
                "ResourceDb::Handler",
                ResDbErrorType.TRANSITION_LIST_RETRY,
                e
            )
            ErrorReporter.recordException(e)
            return emptyList()
        }
    }
}
