/*
 * Writes a search history entry and the owning fragment's current duration and ratio labels into
 * an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class HistoryEventLogger(
    private val owner: SearchTemplateFragment,
    private val history: String,
) :
    Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putString("content", history)
        // The duration label is stored under the key num, as a string.
        it.putString("num", owner.getDurationLabel())
        it.putString("option", owner.getRatioLabel())
    }
}
