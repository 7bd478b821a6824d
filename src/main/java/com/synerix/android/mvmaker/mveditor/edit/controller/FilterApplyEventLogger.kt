/*
 * Fills a given Bundle for one filter change, with type taken from the filter's category id and
 * apply_all always no, then passes that bundle, the category and the nullable name to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams

class FilterApplyEventLogger(val filterChangeInfo: FilterParams, private val name: String?) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("apply_all", "no")
        bundle.putString("type", filterChangeInfo.categoryId)
        d_2.v(filterChangeInfo.categoryId, "_", name, bundle, "id")

    }
}
