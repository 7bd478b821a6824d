/*
 * Removes a pre-draw listener when invoked and ignores the cause. If the stored ViewTreeObserver
 * is no longer alive, it uses the view's current observer instead.
 */
package com.synerix.android.mvmaker.mveditor.util

import android.view.ViewTreeObserver

internal class RemovePreDrawListenerAction(
    private val resolver: ImageViewSizeResolver,
    private val viewTreeObserver: ViewTreeObserver,
    private val preDrawListener: ViewPreDrawListener,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val observer =
            if (viewTreeObserver.isAlive) viewTreeObserver else resolver.view.viewTreeObserver
        observer.removeOnPreDrawListener(preDrawListener)
    }
}
