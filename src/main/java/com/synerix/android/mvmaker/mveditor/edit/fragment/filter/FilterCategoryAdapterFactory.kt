/*
 * Builds the FilterCategoryAdapter for the filter panel from the fragment's context and a
 * MultiFragmentCallback made with the same fragment and the value 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback

class FilterCategoryAdapterFactory(
    private val fragment: FilterPanelFragment
) : Function0<FilterCategoryAdapter> {
    override fun invoke(): FilterCategoryAdapter {
        val frag = fragment
        // requireContext throws if the fragment is not attached, so invoke must run only while it
        // is attached.
        val context = frag.requireContext()
        return FilterCategoryAdapter(
            context, MultiFragmentCallback(frag, 1)
        )
    }
}
