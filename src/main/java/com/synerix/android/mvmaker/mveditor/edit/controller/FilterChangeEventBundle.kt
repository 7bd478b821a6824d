/*
 * Fills a caller's Bundle for a filter change: "is_first" comes from App.debugEnabled, "apply_all"
 * is fixed at "yes", and "type" is the category id.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams

/**
 * Filter 变化的分析事件
 */
internal class FilterChangeEventBundle(val changeInfo: FilterParams) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("apply_all", "yes")
        bundle.putString("type", changeInfo.categoryId)
        // Passes d_2.v the category id, "_", the subtype id, the bundle and "id".
        d_2.v(changeInfo.categoryId, "_", changeInfo.subtypeId, bundle, "id")
    }
}
