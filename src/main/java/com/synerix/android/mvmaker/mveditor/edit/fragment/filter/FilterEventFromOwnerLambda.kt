/*
 * Fills an analytics Bundle with the filter's type and id, the adapter's sourceName as "from", and
 * "yes" or "no" for VIP, read when the event fires rather than when built.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class FilterEventFromOwnerLambda(
    private val category: String,
    private val id: String,
    private val adapter: FilterEffectAdapter
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", category)
        bundle.putString("id", id)
        bundle.putString("from", adapter.sourceName)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
