/*
 * Two shared instances cover both keys; instanceOne is a JvmField, so Java sees it as a static
 * field, while Java reaches instanceZero through the Companion getter.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import timeline.TimelineUtils

/**
 * type 为 0 时返回 TimelineUtils.getErrorKey()，否则返回 "onPlayerError"
 */
class ErrorKeyProvider(private val type: Int) : () -> Any? {
    
    companion object {
        val instanceZero = ErrorKeyProvider(0)
        @JvmField val instanceOne = ErrorKeyProvider(1)
    }
    
    override fun invoke(): Any? {
        return when (type) {
            // The key is fetched again on every call and is not cached.
            0 -> TimelineUtils.getErrorKey()
            else -> "onPlayerError"
        }
    }
}
