/*
 * Sets type fx and a move direction: a positive duration gives right, while zero or a negative
 * value such as -200 gives left.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle

internal class MoveDirectionBundleFiller(private val movedDurationMs: Long) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", "fx")
        bundle.putString("option", if (movedDurationMs > 0) "right" else "left")
    }
}
