package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The home screens' view pre-inflation (AsyncInflateManager) with the Kotlin signatures its
 * callers use: named and default arguments, and the compiled forms with a default-argument mask.
 * Views are inflated ahead on a background thread into AsyncInflateManager's caches; a screen
 * takes a cached view for the layout, or inflates one when none is left.
 */
object LayoutPreloader {

    /** Cached views by layout id (AsyncInflateManager.cachedViews). */
    @JvmStatic
    val viewCache get() = AsyncInflateManager.cachedViews

    @JvmStatic
    val preloadCache get() = AsyncInflateManager.preloadedViews

    @JvmStatic
    val requestCache get() = AsyncInflateManager.inflatingViews

    /** A cached view of the layout, rebound to context, or a fresh one (not attached to parent). */
    @JvmStatic
    fun getCachedViewOrInflate(
        context: Context,
        layoutId: Int,
        inflater: LayoutInflater = LayoutInflater.from(context),
        parent: ViewGroup? = null,
    ): View = AsyncInflateManager.getCachedViewOrInflate(context, layoutId, inflater, parent, 0)

    /** getCachedViewOrInflate with the compiled callers' default-argument mask (4: no inflater, 8: no parent). */
    @JvmStatic
    fun getCachedViewOrInflate(context: Context, layoutId: Int, inflater: LayoutInflater?, parent: ViewGroup?, mask: Int): View =
        AsyncInflateManager.getCachedViewOrInflate(context, layoutId, inflater, parent, mask)

    @JvmStatic
    fun getView(context: Context, layoutId: Int, inflater: LayoutInflater): View =
        getCachedViewOrInflate(context, layoutId, inflater)

    /** getCachedViewOrInflate with the callers' default-argument mask (4: no inflater, 8: no parent). */
    @JvmStatic
    fun inflate(context: Context, layoutId: Int, inflater: LayoutInflater?, parent: ViewGroup?, mask: Int): View =
        AsyncInflateManager.getCachedViewOrInflate(context, layoutId, inflater, parent, mask)

    /** Inflates initCount views of the layout ahead, in the background, with the configuration. */
    @JvmStatic
    fun preInflate(
        configuration: Configuration,
        layoutId: Int,
        parent: ViewGroup? = null,
        initCount: Int = 1,
    ) = AsyncInflateManager.preInflate(configuration, layoutId, parent, initCount, 0)

    /** preInflate with the callers' default-argument mask (4: no parent, 16: one view). */
    @JvmStatic
    fun preload(configuration: Configuration, layoutId: Int, parent: ViewGroup?, initCount: Int, mask: Int) =
        AsyncInflateManager.preInflate(configuration, layoutId, parent, initCount, mask)
}
