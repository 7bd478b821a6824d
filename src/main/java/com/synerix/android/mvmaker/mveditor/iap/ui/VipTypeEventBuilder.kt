/*
 * Writes the product id into the given bundle under the "vip_type" key.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.os.Bundle

class VipTypeEventBuilder(
    private val productId: String,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("vip_type", productId)
    }
}
