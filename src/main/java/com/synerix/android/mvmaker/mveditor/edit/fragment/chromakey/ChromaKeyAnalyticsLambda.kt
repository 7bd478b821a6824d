/*
 * Fills an analytics bundle with the chroma key filter's threshold sensitivity and shadows, each
 * written as a whole-number percentage string.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import android.os.Bundle

internal class ChromaKeyAnalyticsLambda(private val dialog: ChromaKeyBottomDialog) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val filterData = dialog.mediaInfo.filterData
        val chromaFilter = filterData.chromaKeyFilter
        // A missing filter or info counts as 0.1, so the bundle then gets "10".
        val thresholdSensitivity = chromaFilter?.chromaKeyInfo?.thresholdSensitivity ?: 0.1f
        val thresholdPercent = thresholdSensitivity * 100
        val chromaFilter2 = dialog.mediaInfo.filterData.chromaKeyFilter
        val shadows = chromaFilter2?.chromaKeyInfo?.shadows ?: 0.0f
        val shadowsPercent = shadows * 100
        // toInt truncates toward zero, so 0.257 becomes about 25.7 and is stored as "25".
        bundle.putString("opacity", (thresholdPercent.toInt()).toString())
        bundle.putString("duration", (shadowsPercent.toInt()).toString())
    }
}
