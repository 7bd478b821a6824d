/*
 * Tags an event bundle with the gesture that changed the target. The companion provides one shared
 * instance per case.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

import android.os.Bundle

internal class GestureTypeLogger(private val mode: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        putEventType(bundle)
    }

    fun putEventType(bundle: Bundle) {
        when (mode) {
            0 -> bundle.putString("type", "zoom_N_rotate")
            1 -> bundle.putString("type", "zoom")
            else -> bundle.putString("type", "rotate")
        }
    }

    companion object {
        @JvmField val SCALE_AND_ROTATE_CHANGED = GestureTypeLogger(0)

        @JvmField val SCALE_CHANGED = GestureTypeLogger(1)

        @JvmField val ROTATE_CHANGED = GestureTypeLogger(2)
    }
}
