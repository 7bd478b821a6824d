/*
 * Puts the given preformatted time text into the Bundle under the time key, unchanged.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle

class StatTimeTextEvent(private val timeText: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", timeText)
    }
}
