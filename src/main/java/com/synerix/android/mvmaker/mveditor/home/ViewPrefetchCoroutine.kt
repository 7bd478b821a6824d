/*
 * Inflates a layout ahead of time a given number of times and keeps the views in
 * AsyncInflateManager.cachedViews, keyed by layout id, where they pile up in one Vector per id. A
 * coroutine class runs the same work for launching. Any failure is reported and puts the layout
 * into excludedLayouts.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import util.ErrorReporter
import java.util.Vector
import kotlinx.coroutines.CoroutineScope

internal fun prefetchViews(
    times: Int,
    ctx: MutableContextWrapper,
    layoutId: Int,
    parent: ViewGroup?,
    attachToParent: Boolean
) {
    // An exception ends the loop, but views added before it stay cached.
    try {
        // A times value of zero or less inflates nothing.
        for (i in 0 until times) {
            val view = PrefixLayoutInflater(ctx).inflate(layoutId, parent, attachToParent)
            // Reuses the list already stored for this id, or starts a new one that is put into the
            // map only while the id is absent.
            val cachedLayout = AsyncInflateManager.cachedViews[layoutId] ?: Vector<View>()
            cachedLayout.add(view)
            if (!AsyncInflateManager.cachedViews.contains(layoutId)) {
                AsyncInflateManager.cachedViews.put(layoutId, cachedLayout)
            }
        }
    } catch (e: Throwable) {
        ErrorReporter.reportError(e)
        AsyncInflateManager.excludedLayouts.add(layoutId)
    }
}

/**
 * The prefetch as a coroutine body, in the form AsyncInflateManager.preInflate launches it:
 * inflates the layout times times into AsyncInflateManager.cachedViews (prefetchViews).
 */
class ViewPrefetchCoroutine(
    private val times: Int,
    private val ctx: MutableContextWrapper,
    private val layoutId: Int,
    private val parent: ViewGroup?,
    private val attachToParent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the inflation on the calling coroutine's thread without suspending; scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        prefetchViews(times, ctx, layoutId, parent, attachToParent)
    }
}
