/*
 * Fills an analytics Bundle with type, id, VIP state, and a "from" value fixed at construction
 * instead of read from an adapter.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class FilterEventWithFromLambda(
    private val category: String,
    private val id: String,
    private val from: String
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", category)
        bundle.putString("id", id)
        bundle.putString("from", from)
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
