/*
 * Writes the search text under "content", the clip-range parameter under "num" and the ratio
 * parameter under "option"; putString replaces any value already held under those keys.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class SearchStatsBundleSetter(
    private val pureSearchText: String,
    private val clipRangeStatParam: String,
    private val ratioStatParam: String
):Function1<Bundle, Unit>{
    override fun invoke(b: Bundle) {
        b.putString("content", pureSearchText)
        b.putString("num", clipRangeStatParam)
        b.putString("option", ratioStatParam)
    }
}
