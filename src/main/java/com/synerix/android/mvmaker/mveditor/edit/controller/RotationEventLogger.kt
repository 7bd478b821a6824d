/*
 * Fills a bundle with is_first and the rotation as type, via Float.toString, so 90f is written as
 * "90.0".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class RotationEventLogger(private val rotation: Float) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", rotation.toString())
    }
}
