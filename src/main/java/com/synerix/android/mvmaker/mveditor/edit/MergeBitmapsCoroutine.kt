package com.synerix.android.mvmaker.mveditor.edit

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import og.k_2

/**
 * A null result is treated by ApplyCoverInfoCoroutine as a failed merge, which clears the cover;
 * otherwise it holds the saved cover path and lite path (saveCoverPair).
 */
class MergeBitmapsCoroutine(
    private val bitmap: Bitmap,
    private val liteBitmap: Bitmap
) : suspend (CoroutineScope) -> k_2? {

    override suspend fun invoke(scope: CoroutineScope): k_2? {
        return saveCoverPair(bitmap, liteBitmap)
    }
}
