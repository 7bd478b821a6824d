package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * Stores a grabbed bitmap and marks it as grabbed
 */
class GrabbedBitmapCallback(
    private val grabbedBitmap: Ref.BooleanRef,
    private val bitmap: Ref.ObjectRef<Bitmap?>
) : (Bitmap?) -> Unit {
    override fun invoke(value: Bitmap?) {
        // Set even when value is null, so a failed grab still ends the waiting loop.
        grabbedBitmap.element = true
        bitmap.element = value
    }
}
