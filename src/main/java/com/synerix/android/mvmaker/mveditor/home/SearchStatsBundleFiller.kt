/*
 * Fills a stats bundle with three strings: the search text under content, the clip-range parameter
 * under num and the ratio parameter under option.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class SearchStatsBundleFiller(
    private val pureSearchText: String,
    private val clipRangeStatParam: String,
    private val ratioStatParam: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.apply {
            putString("content", pureSearchText)
            putString("num", clipRangeStatParam)
            putString("option", ratioStatParam)
        }
    }
}
