/*
 * Coroutine body that passes a stored bitmap, which may be null, to a callback and does not use
 * the scope it runs in.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class InvokeCallbackWithBitmap(
    private val callback: Function1<Bitmap?, Unit>,
    private val finalBitmap: Bitmap?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke(this.finalBitmap)
    }
}
