/*
 * Reads the scaled touch slop from the ViewConfiguration of the DrawRect's context each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview

import android.view.ViewConfiguration

internal class TouchSlopProvider(private val rect: DrawRect) : () -> Int {
    override fun invoke(): Int {
        val configuration = ViewConfiguration.get(rect.context)
        return configuration.scaledTouchSlop
    }
}
