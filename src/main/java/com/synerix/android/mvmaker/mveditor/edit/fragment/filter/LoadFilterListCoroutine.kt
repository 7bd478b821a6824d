/*
 * Sorts the category list, flattens each category's items from the view model's map into its
 * shared item list, and packs both into a FilterLists object passed to filtersLiveData. Categories
 * missing from the map add nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import app.coordinator.SortComparator

class LoadFilterListCoroutine(
    private val viewModel: FilterViewModel,
    private val categoryList: ArrayList<VfxCategoryItem>
) {
    fun load() {
        with(categoryList) {
            if (size > 1){
                sortWith(SortComparator(15))
            }
            val items = viewModel.items
            // The per-category items are flattened into the list only once.
            if (items.isEmpty()) {
                val itemMap = viewModel.itemMap
                for (category in this) {
                    val categoryItems = itemMap[category.id]
                    if (categoryItems != null) {
                        items.addAll(categoryItems as Collection<Any?>)
                    }
                }
                // Once items is non-empty, later calls skip this block, so the map is not read
                // again after it is cleared.
                itemMap.clear()
            }
            val command = FilterLists()

            command.effectItems = ArrayList<Any?>()
            command.categoryItems = items
            // categoryItems holds the flattened items, and effectItems holds this sorted category
            // list itself.
            command.effectItems = this
            viewModel.filtersLiveData.i(command)
        }
    }
}
