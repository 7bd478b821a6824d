package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.controller.module.AdjustModule
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams

/**
 * The pip filter change event when the filter was applied to all pip clips: as
 * [FilterApplyEventLogger], with "apply_all" "yes".
 */
class ApplyAllEntranceBundle(private val filterParams: FilterParams, private val name: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("apply_all", "yes")
        bundle.putString("type", filterParams.categoryId)
        d_2.v(filterParams.categoryId, "_", name, bundle, "id")
    }
}

/** The pip adjust change event: the panel's entrance, as the adjust module names the tab [tag]. */
class EntranceMappedBundle(private val module: AdjustModule, private val tag: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", module.resolveTab(tag ?: ""))
    }
}
