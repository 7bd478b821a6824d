/*
 * Fills an analytics bundle with the changed opacity value as text.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class OpacityEventLogger(private val changedOpacity: Float) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("opacity", changedOpacity.toString())
    }
}
