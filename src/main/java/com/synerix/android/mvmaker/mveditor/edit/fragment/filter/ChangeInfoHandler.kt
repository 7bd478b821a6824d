/*
 * Handles a filter or adjust change for FilterAdjustFragment and returns false when
 * isRewardUnlocked reports true. Otherwise it copies the media's current settings into the
 * fragment's filterData, tells the tab adapter about the selection, and shows an applied-to-all
 * message naming the tool. Any type other than "filter" is treated as adjust.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import com.synerix.android.media.editorbase.base.FilterInfo
import com.vidma.editor.R

class ChangeInfoHandler(private val fragment: FilterAdjustFragment): (FilterParams) -> Boolean {

    override fun invoke(changeInfo:FilterParams):Boolean {
        val isRewardUnlocked = if (changeInfo.type == "filter") {
            FilterAdjustFragment.isRewardUnlocked(fragment, changeInfo, null)
        } else {
            FilterAdjustFragment.isRewardUnlocked(fragment, null, changeInfo)
        }
        if (isRewardUnlocked) {
            return false
        }
        if (changeInfo.type == "filter") {
            val info = fragment.mediaInfo?.filterData?.normalFilter
            fragment.filterData.normalFilter = info?.deepCopy()
        } else {
            // A null mediaInfo or filter data leaves a new empty list here, and on the filter
            // branch it sets normalFilter to null.
            val list = ArrayList<FilterInfo>()
            fragment.mediaInfo?.filterData?.adjusterFilters?.forEach {
                list.add(it.deepCopy())
            }
            fragment.filterData.adjusterFilterList = list
        }
        fragment.tabAdapter?.onSelectFilter(changeInfo)
        val name = if (changeInfo.type == "filter") {
            fragment.getString(R.string.vidma_editor_tool_filter)
        } else {
            fragment.getString(R.string.vidma_editor_tool_adjust)
        }
        fragment.activity?.let {
            app.shared.j_2.C(it, fragment.getString(R.string.vidma_applied_to_all, name))
        }
        return true
    }
}
