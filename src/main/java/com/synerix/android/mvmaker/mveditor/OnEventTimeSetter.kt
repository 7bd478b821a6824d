/*
 * Puts the given text under the "time" key of a Bundle when invoked.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class OnEventTimeSetter(private val timeText: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", timeText)
    }
}
