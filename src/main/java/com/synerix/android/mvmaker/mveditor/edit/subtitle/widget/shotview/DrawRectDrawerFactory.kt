/*
 * Each invocation builds a new DrawDispatchCenter bound to the DrawRect passed in, so every call
 * returns a new instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw.DrawDispatchCenter

internal class DrawRectDrawerFactory(private val rect: DrawRect) : () -> DrawDispatchCenter {
    override fun invoke(): DrawDispatchCenter {
        return DrawDispatchCenter(rect)
    }
}
