/*
 * Produces, per kind, either a new RatioListAdapter or a fixed log message string; the companion
 * holds one shared instance for each kind.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter
import functions.Block0

/**
 * Shared zero-argument producers, chosen by [kind].
 */
class CropFactory(@JvmField val kind: Int) : Block0 {
    companion object {
        @JvmField
        val RULER_FACTORY = CropFactory(0)

        @JvmField
        val FIX_SCALE_MESSAGE = CropFactory(1)
    }

    /**
     * Any kind other than 0 yields the message.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            RatioListAdapter()
        }
        else -> {
            " fixScale scaleValue is NaN or Infinite!"
        }
    }

}
