/*
 * Writes the swap type under "type" and the id under "id" into the given bundle.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.os.Bundle

class SwapTypeIdBundleFillerB(
    private val typeVal: String,
    private val idVal: String
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.putString("type", typeVal)
        params.putString("id", idVal)
    }
}
