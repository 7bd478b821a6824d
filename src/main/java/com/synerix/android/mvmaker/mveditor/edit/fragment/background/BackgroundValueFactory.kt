/*
 * Maps an integer code to a value that invoke produces on demand. Codes 0, 1, 4/17 and 5/18 build
 * a new Regex, RatioListAdapter, Path or Region on each call. Codes 2 to 16 return an error text
 * chosen by errorMessage. Any other code yields a Region. The companion holds one shared factory
 * per code, so callers invoke a constant instead of passing numbers.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.graphics.Path
import android.graphics.Region
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter

class BackgroundValueFactory(val type: Int) : () -> Any {

    /**
     * Codes not listed here, such as 13 and 16, fall to the scaleAndRotate text. Each constant's
     * text therefore comes from this table and not from its name.
     */
    val errorMessage: String
        get() = when (type) {
            2,
            3 -> "method->refresh video width or height is illegal"
            6 -> "method->doDrag mediaInfo is null"
            7,
            8 -> "method->resetVideoInfo mediaInfo is null"
            9 -> "method->isVideoInBoundScale mediaInfo is null"
            10 -> "method->refreshFrame invalid width or height"
            11 -> "method->refresh canvas w or h is illegal"
            12 -> "method->refresh video width or height is illegal"
            14,
            15 -> "method->resetVideoInfo mediaInfo is null"
            else -> "method->scaleAndRotate mediaInfo is null"
        }

    override fun invoke(): Any = when (type) {
        // Matches any single character other than a letter, digit, dot, underscore, slash or
        // hyphen.
        0 -> Regex("[^a-zA-Z\\d._/-]")
        1 -> RatioListAdapter(true, true)
        4,
        17-> Path()
        5,
        18-> Region()
        2,
        3,
        6,
        7,
        8,
        9,
        10,
        11,
        12,
        13,
        14,
        15,
        16 -> errorMessage
        else -> Region()
    }

    companion object {
        /**
         * These instances hold no state, so sharing them is harmless. Each invoke still creates a
         * new object for the object-producing codes.
         */
        val PATTERN_FACTORY = BackgroundValueFactory(0)
        val ADAPTER_FACTORY = BackgroundValueFactory(1)
        @JvmField val REGION_FACTORY = BackgroundValueFactory(5)
        @JvmField val REGION_FACTORY_ALT = BackgroundValueFactory(18)
        @JvmField val PATH_FACTORY = BackgroundValueFactory(4)
        @JvmField val PATH_FACTORY_ALT = BackgroundValueFactory(17)
        @JvmField val VIDEO_SIZE_ERROR = BackgroundValueFactory(2)
        @JvmField val VIDEO_SIZE_ERROR_ALT = BackgroundValueFactory(3)
        @JvmField val DRAG_ERROR = BackgroundValueFactory(6)
        @JvmField val RESET_ERROR = BackgroundValueFactory(7)
        @JvmField val BOUNDS_ERROR = BackgroundValueFactory(8)
        val SCALE_ERROR = BackgroundValueFactory(9)
        @JvmField val REFRESH_ERROR = BackgroundValueFactory(10)
        @JvmField val CANVAS_ERROR = BackgroundValueFactory(11)
        @JvmField val REFRESH_VIDEO_ERROR = BackgroundValueFactory(12)
        val RESET_VIDEO_ERROR = BackgroundValueFactory(13)
        val RESET_VIDEO_ERROR_ALT = BackgroundValueFactory(14)
        @JvmField val SCALE_ROTATE_ERROR = BackgroundValueFactory(15)
        val VIDEO_BOUNDS_ERROR = BackgroundValueFactory(16)
        /** Mode 0 (the clip's own background again) with no media on the frame: the resetVideoInfo message. */
        @JvmField val ORIGINAL_ERROR = RESET_VIDEO_ERROR_ALT
    }
}
