/*
 * Wraps the merge of two grabbed bitmaps as a suspend block, so withContext can run it on another
 * dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Merges the grabbed bitmap with the grabbed lite bitmap
 */
class MergeBitmapSuspend(
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val liteBitmap: Ref.ObjectRef<Bitmap?>
) : suspend (CoroutineScope) -> Bitmap? {
    /**
     * Both holders are read when this runs, so the grabs must have finished first. The scope
     * argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return com.google.common.base.m_2.J0(bitmap.element, liteBitmap.element)
    }
}
