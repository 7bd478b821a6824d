/*
 * Fills the transition dialog's two lists. It sorts the categories and flattens each category's
 * transitions into one list, with separator items between categories. It then binds the categories
 * to the start recycler and the transitions to the end recycler. A scroll listener keeps the
 * category list in step with the transitions, and the current selection is reapplied after a short
 * delay.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import androidx.lifecycle.lifecycleScope
import app.util3.CommonUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategoryItem
import kotlinx.coroutines.delay

suspend fun TransitionBottomDialog.setupTransitionLists(categoryList: ArrayList<TransitionCategoryItem>) {
    if (categoryList.size > 1) {
        categoryList.sortWith(TransitionCategoryItem.sortComparator)
    }
    // The flat list is built only while transitionList is empty, so a second call does not
    // duplicate items. The map is cleared afterwards, so a later rebuild would find no items.
    if (transitionList.isEmpty()) {
        var categoryIndex = 0
        for (it in categoryList) {
            val index = categoryIndex++
            val items = categoryTransitionMap[it.id]
            if (items != null) {
                transitionList.addAll(items)
                // For example, with three categories a separator follows only the first two. A
                // category missing from the map adds no items and no separator, so a separator can
                // end the list when the last category is missing.
                if (index < categoryList.size - 1) {
                    // Separator item between two categories
                    transitionList.add(TransitionArchive(CommonUtils.clipTransitionInfo("split_id")))
                }
            }
        }
        categoryTransitionMap.clear()
    }
    binding?.recyclerStart?.adapter = filterViewModel
    filterViewModel.submitList(categoryList)
    updateProgress()
    val transitionAdapter = TransitionAdapter(viewLifecycleOwner, TransitionSelectedHandler(this))
    // The first entry with the same transition id supplies isVipResource, so the selection takes
    // the VIP flag from the list.
    val selectedList = transitionList.filter {
        it.transitionInfo.transitionId == selectedItem.transitionInfo.transitionId
    }
    if (selectedList.isNotEmpty()) {
        selectedItem.transitionInfo.isVipResource =
            selectedList.first().transitionInfo.isVipResource
    }
    transitionAdapter.selectedItem = selectedItem
    transitionAdapter.submitList(transitionList)
    binding?.recyclerEnd?.adapter = transitionAdapter
    binding?.recyclerEnd?.addOnScrollListener(TransitionScrollListener(type = 0, adapter = transitionAdapter, this))
    // The 200 ms delay gives the adapters time to apply the submitted lists before updateSelected
    // reapplies the selection with false.
    lifecycleScope.launchWhenCreated {
        delay(200)
        updateSelected(selectedItem, false)
    }
}
