/*
 * Writes "is_first" according to App.debugEnabled and stores the rotation as text under "type", so
 * a rotation of 90f is written as "90.0".
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class RotationEventBundle(private val rotation: Float) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", rotation.toString())
    }
}
