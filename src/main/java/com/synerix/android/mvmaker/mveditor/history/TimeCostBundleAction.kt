/*
 * Puts a string built from the stored time cost into a Bundle under the key time.
 */
package com.synerix.android.mvmaker.mveditor.history

import android.os.Bundle
import com.bumptech.glide.d_2

class TimeCostBundleAction(
    private val timeCost: Long
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", d_2.F(timeCost))
    }
}
