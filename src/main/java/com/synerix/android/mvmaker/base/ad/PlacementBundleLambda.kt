/*
 * Puts the placement, which may be null, into a Bundle under placement.
 */
package com.synerix.android.mvmaker.base.ad

import android.os.Bundle

class PlacementBundleLambda(private val placement: String?) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("placement", placement)
    }
}
