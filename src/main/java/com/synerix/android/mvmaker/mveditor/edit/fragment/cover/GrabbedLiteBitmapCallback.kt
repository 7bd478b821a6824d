package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * Stores a grabbed lite bitmap and marks it as grabbed
 */
class GrabbedLiteBitmapCallback(
    private val grabbedLiteBitmap: Ref.BooleanRef,
    private val liteBitmap: Ref.ObjectRef<Bitmap?>
) : (Bitmap?) -> Unit {
    override fun invoke(value: Bitmap?) {
        // Marked done even for a null value, so a failed grab also lets the wait loop finish.
        grabbedLiteBitmap.element = true
        liteBitmap.element = value
    }
}
