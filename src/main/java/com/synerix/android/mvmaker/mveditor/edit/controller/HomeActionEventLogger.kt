/*
 * Fills an analytics bundle with the given home action under the "type" key.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class HomeActionEventLogger(private val homeAction: String) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", (homeAction))
    }
}
