/*
 * Gives a default by type: 0 yields 85% of the screen width as an Int (1080 → 918); any other type
 * yields a new EditBottomBtnBean(2) on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import display.TimelineUtils

class DefaultSizeLambda(val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> (TimelineUtils.screenWidth() * 0.85f).toInt()
            else -> EditBottomBtnBean(2)
        }
    }

    companion object {
        val sizeProvider = DefaultSizeLambda(0)

        val itemProvider = DefaultSizeLambda(1)
    }
}
