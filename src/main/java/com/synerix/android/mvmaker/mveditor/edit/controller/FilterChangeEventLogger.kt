/*
 * Fills an analytics bundle for a filter change. is_first follows App.debugEnabled, apply_all is
 * always "no" and type is the category id. Then categoryId, "_", subtypeId, the bundle and "id"
 * are passed to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams

class FilterChangeEventLogger(
    private val filterChangeInfo: FilterParams,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val b = bundle
        b.putString("is_first", if (App.debugEnabled) "yes" else "no")
        b.putString("apply_all", "no")
        b.putString("type", filterChangeInfo.categoryId)
        val q = filterChangeInfo
        coil.fetch.d_2.v(q.categoryId, "_", q.subtypeId, b, "id")
    }
}
