/*
 * Builds FilterParams from the filter adapter's selected item: the category name, the item name,
 * type "filter", and enabled when the item is VIP. It stops if filterInfo is null; otherwise it
 * calls onChange and collapses the expand view only when onChange returns true.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

class SelectedFilterAction(
    private val fragment: FilterPanelFragment,
) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.filterAdapter
        val state = adapter?.selectedFilter
        val filterId = state?.item?.category?.name.orEmpty()
        val subtypeId = state?.item?.name.orEmpty()
        val params = FilterParams().apply {
            this.categoryId = filterId
            this.subtypeId = subtypeId
            this.type = "filter"
            this.enabled = state?.item?.vip == true
        }
        if (fragment.filterInfo == null) {
            return
        }
        if (fragment.onChange?.invoke(params) == true) {
            fragment.binding?.expandView?.collapseIfExpanded()
        }
    }
}
