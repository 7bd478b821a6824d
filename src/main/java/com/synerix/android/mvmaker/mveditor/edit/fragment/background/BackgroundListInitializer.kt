/*
 * Builds the two background lists once the category data is ready. It sorts the recent categories,
 * flattens each cached category's items into one list with a separator after each category, and
 * hands that list to a new BackgroundAdapter on colorList. The sorted categories go to the second
 * list's adapter, and the UI is refreshed last.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import androidx.recyclerview.widget.ListScrollListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundAdapter
import app.coordinator.SortComparator
import app.ui.decoration.SpacingItemDecoration
import screen.ScreenUtils

class BackgroundListInitializer(
    private val owner: ImageBackgroundFragment
) {
    suspend fun invokeSuspend() {
        val backgroundItems = owner.recentItems

        // Sort the category list
        if (backgroundItems.size >1) {
            // Sorting is skipped for zero or one category, where order cannot change.
            backgroundItems.sortWith(SortComparator(14))
        }

        // Initialize the items list with the contents of the cache for each recent item
        val items = owner.items
        // Items are filled only when the list is empty, so running this again adds no duplicates.
        if (items.isEmpty()) {
            backgroundItems.forEachIndexed { index, recentItem ->
                val bgItems = owner.cache[recentItem.id]
                // A category with no cache entry adds nothing, not even a separator.
                if (bgItems != null) {
                    items.addAll(bgItems)
                    val count = index
                    // Every cached category except the last index gets a type-5 separator. With
                    // three cached categories, indices 0 and 1 get one and index 2 does not.
                    if (count < backgroundItems.size - 1){
                        val flag = BackgroundBean()
                        flag.type = 5
                        flag.category = recentItem
                        items.add(BackgroundArchive(flag))
                    }

                }
            }
        }

        // Initialize the adapter and set the items
        val bgAdapter = BackgroundAdapter(owner.glideManager, owner.viewLifecycleOwner)
        // The adapter is stored on the owner first, because the submit below goes through
        // bgSelector.
        owner.bgSelector = bgAdapter
        bgAdapter.helper = BackgroundFragmentHelper(owner)
        owner.binding.colorList.adapter = bgAdapter
        owner.bgSelector?.submitList(items)
        // Adds 3 dp of spacing on both axes.
        val decoration = SpacingItemDecoration(ScreenUtils.dpToPx(3F), ScreenUtils.dpToPx(3F), 1)
        owner.binding.colorList.addItemDecoration(decoration)


        owner.lazyAdapter.value?.submitList(backgroundItems)

        // Initialize the second list adapter
        owner.binding.secondList.adapter = owner.lazyAdapter.value
        owner.binding.secondList.adapter?.notifyDataSetChanged()
        // Add a scroll listener to the color list
        owner.binding.colorList.addOnScrollListener(ListScrollListener(owner, 2))
        owner.refreshUi()
    }
}
