package com.synerix.android.mvmaker.mveditor.home

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import util.ErrorReporter
import java.util.Vector

/**
 * Inflates the layout times times into cachedViews; zero or negative times inflates nothing.
 */
internal fun prefetchViews(
    times: Int,
    ctx: MutableContextWrapper,
    layoutId: Int,
    parent: ViewGroup?,
    attachToParent: Boolean
) {
    try {
        for (i in 0 until times) {
            val view = PrefixLayoutInflater(ctx).inflate(layoutId, parent, attachToParent)
            val cachedLayout = AsyncInflateManager.cachedViews[layoutId] ?: Vector<View>()
            cachedLayout.add(view)
            if (!AsyncInflateManager.cachedViews.contains(layoutId)) {
                AsyncInflateManager.cachedViews.put(layoutId, cachedLayout)
            }
        }
    } catch (e: Throwable) {
        // Any failure stops the loop; views already cached stay, and the layout joins
        // excludedLayouts.
        ErrorReporter.reportError(e)
        AsyncInflateManager.excludedLayouts.add(layoutId)
    }
}
