/*
 * Writes the same three keys as SearchStatsBundleFiller: search text to content, clip range to num
 * and ratio to option, replacing any earlier values.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class SearchStatsBundleWriter(
    private val pureSearchText: String,
    private val clipRangeStatParam: String,
    private val ratioStatParam: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("content", pureSearchText)
        bundle.putString("num", clipRangeStatParam)
        bundle.putString("option", ratioStatParam)
    }
}
