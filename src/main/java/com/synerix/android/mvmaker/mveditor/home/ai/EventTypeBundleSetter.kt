/*
 * Sets the bundle's type key to vip when isChecked is true, otherwise to incentive_ad.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle

class EventTypeBundleSetter(private val isChecked: Boolean) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putString("type", if (isChecked) "vip" else "incentive_ad")
    }

}
