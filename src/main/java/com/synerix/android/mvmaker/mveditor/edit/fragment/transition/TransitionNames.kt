package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import android.content.Context
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategoryItem
import kotlinx.coroutines.CoroutineScope

// Names the transition panel's pieces use for the dialog's and the infos' values.

/** Every listed transition, in category order (the dialog's items). */
internal val TransitionBottomDialog.transitionList: ArrayList<TransitionArchive> get() = items

/** The transitions of each category id, until they are flattened into transitionList. */
internal val TransitionBottomDialog.categoryTransitionMap: HashMap<String, ArrayList<TransitionArchive>>
    get() = itemsByCategory

/** Ids of the transitions whose preview was already reported. */
internal val TransitionBottomDialog.loadedPaths: LinkedHashSet<String> get() = pendingItems

internal fun TransitionBottomDialog.updateSelected(item: TransitionArchive, force: Boolean) = selectItem(item, force)

/** A transition bundled with the app (read from the assets). */
internal var TransitionInfo.isLocalResource: Boolean
    get() = isAssets
    set(value) {
        isAssets = value
    }

internal var TransitionInfo.assets: Boolean
    get() = isAssets
    set(value) {
        isAssets = value
    }

/** The name shown for the transition (its tag). */
internal var TransitionInfo.displayName: String
    get() = tag
    set(value) {
        tag = value
    }

/** A bundled GIF shown as the transition's preview image. */
internal var TransitionInfo.gifPath: String?
    get() = imageUrl
    set(value) {
        imageUrl = value
    }

internal val TransitionInfo.isNone: Boolean get() = isNoTransition()

/** Loads the transition lists off the main thread (loadTransitionLists). */
class TransitionListLoader(
    private val dialog: TransitionBottomDialog,
    private val appContext: Context,
    private val categories: ArrayList<VfxCategoryItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every category the dialog puts in the list is a TransitionCategoryItem.
        @Suppress("UNCHECKED_CAST")
        dialog.loadTransitionLists(appContext, categories as ArrayList<TransitionCategoryItem>)
    }
}

/** Applies and reports the preview of a selected transition (previewTransition). */
class PreviewTransitionCoroutine(
    private val callBack: Boolean,
    private val transitionInfo: TransitionInfo,
    private val dialog: TransitionBottomDialog,
    private val appContext: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.previewTransition(callBack, transitionInfo, appContext)
    }
}

/** The separator item placed between two categories of the list (id "split_id"). */
internal fun app.util3.CommonUtils.Companion.clipTransitionInfo(id: String): TransitionInfo =
    factory.createTransitionInfo(id)

/** The panel's start and end icons (TransitionDialogClickListener by kind). */
typealias TransitionClickListener = TransitionDialogClickListener

/** Builds the category adapter on first use. */
typealias FilterAdapterProvider = FilterDialogFactory

/** The bundled list's categories. */
internal val com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionData.categories
    get() = categoryList

/** The transitions of a bundled category. */
internal val com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategory.items
    get() = transitions

/** The folder of a bundled transition in the assets. */
internal val com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.LocalTransitionItem.path: String
    get() = dir

/** Asks the editor for the reward banner of a VIP transition (EditViewModel.sendRewardTransition). */
internal fun com.synerix.android.mvmaker.mveditor.edit.EditViewModel.sendEvent(
    transition: com.synerix.android.mvmaker.mveditor.edit.animation.RewardTransition
) = sendRewardTransition(transition)

/** A category item's key: the category name it was listed under (its id). */
internal val TransitionCategoryItem.categoryName: String get() = id

/** Reads the bundled transition list (an object of [cls]) from JSON. */
internal fun <T> com.google.gson.Gson.fromJsonList(cls: Class<T>, json: String?): T? =
    com.synerix.android.lib.log.GsonHelper.fromJson(cls, json)

/** Adds the bundled categories and their transitions to the lists (addTransitionData). */
internal fun TransitionBottomDialog.Companion.loadCategories(
    dialog: TransitionBottomDialog,
    data: com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionData,
    categories: ArrayList<TransitionCategoryItem>
) {
    @Suppress("UNCHECKED_CAST")
    addTransitionData(dialog, data, categories as ArrayList<VfxCategoryItem>)
}

/** The transitions the adapter lists. */
@Suppress("UNCHECKED_CAST")
internal val TransitionAdapter.currentList: List<TransitionArchive>
    get() = items as List<TransitionArchive>

/** The category list's current items, as TransitionScrollListener reads them. */
internal class CategoryListView(private val adapter: com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter) {
    @Suppress("UNCHECKED_CAST")
    val currentList: List<VfxCategoryItem>
        get() = adapter.currentList as List<VfxCategoryItem>
}

internal val com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter.differ: CategoryListView
    get() = CategoryListView(this)
