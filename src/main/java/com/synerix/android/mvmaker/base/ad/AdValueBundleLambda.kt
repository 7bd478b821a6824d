/*
 * Puts the wrapped ad value into a Bundle as a double under value.
 */
package com.synerix.android.mvmaker.base.ad

import android.os.Bundle
import app.ads3.AdValueWrapper

class AdValueBundleLambda(private val adValueWrapper: AdValueWrapper) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putDouble("value", adValueWrapper.adValue.toDouble())
    }
}
