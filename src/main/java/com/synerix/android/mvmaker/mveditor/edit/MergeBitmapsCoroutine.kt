package com.synerix.android.mvmaker.mveditor.edit

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * A null result is treated by ApplyCoverInfoCoroutine as a failed merge, which clears the cover;
 * otherwise it holds the saved cover path and lite path (saveCoverPair).
 */
class MergeBitmapsCoroutine(
    private val bitmap: Bitmap,
    private val liteBitmap: Bitmap
) : suspend (CoroutineScope) -> Pair<String, String>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, String>? {
        return saveCoverPair(bitmap, liteBitmap)
    }
}
