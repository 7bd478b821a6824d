/*
 * Every call with id 0 creates a new Handler rather than a cached one.
 */
package com.synerix.android.mvmaker.mveditor.export.template

import android.os.Handler
import android.os.Looper

// id 0 supplies a main-thread handler, any other id the failure tag
class LazyValueProvider(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                Handler(Looper.getMainLooper())
            }
            else -> {
                "onCompileFailed"
            }
        }
    }

    companion object {
        /**
         * Shared instances; id 1 has no special case, so it yields the tag like any nonzero id.
         */
        @JvmField val HANDLER_PROVIDER = LazyValueProvider(0)
        @JvmField val TAG_PROVIDER = LazyValueProvider(1)
    }
}
