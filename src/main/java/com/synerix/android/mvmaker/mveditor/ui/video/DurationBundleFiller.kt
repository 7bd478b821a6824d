/*
 * Writes the elapsed time, converted with d_2.F, into a bundle under the key duration.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.bumptech.glide.d_2

class DurationBundleFiller(private val timeConsume: Long) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("duration", d_2.F(timeConsume))
    }
}
