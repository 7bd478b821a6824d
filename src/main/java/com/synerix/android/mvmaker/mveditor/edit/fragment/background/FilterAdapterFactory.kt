/*
 * Creates a FilterCategoryAdapter wired to the fragment through MultiFragmentCallback(fragment,
 * 0). It returns null when the fragment has no context, for example before attach or after detach.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter

class FilterAdapterFactory(private val fragment: ImageBackgroundFragment) :
    () -> FilterCategoryAdapter? {
    override fun invoke(): FilterCategoryAdapter? {
        val context = fragment.context
        return if (context != null) FilterCategoryAdapter(
            context,
            MultiFragmentCallback(fragment, 0)
        ) else null
    }
}
