/*
 * Tags an event bundle with the fixed entrance home and the caller-supplied type string.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class HomeEntranceEventLogger(private val from: String) : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putString("entrance", "home")
        it.putString("type", from)
    }
}
