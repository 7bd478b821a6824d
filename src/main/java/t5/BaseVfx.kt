package t5

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The crop window of the sticker crop view: its rectangle in view pixels and the limits its size
 * keeps to while it is dragged. The minimum ratio sizes are in image pixels and are divided by the
 * scale to give view pixels.
 */
class BaseVfx {
    /** The window in view pixels. */
    val cropRect = RectF()

    var minWidth = 0
    var minHeight = 0
    var minRatioWidth = 0
    var minRatioHeight = 0
    var maxWidth = 0
    var maxHeight = 0
    var scaleX = 1f
    var scaleY = 1f
    var imageWidth = 0
    var imageHeight = 0

    /** A copy of the window, free to change without moving it. */
    fun getRect(): RectF = RectF(cropRect)

    /** The smallest width the window may take, in view pixels. */
    fun getMinCropWidth(): Float = max(minWidth.toFloat(), minRatioWidth / scaleX)

    /** The smallest height the window may take, in view pixels. */
    fun getMinCropHeight(): Float = max(minHeight.toFloat(), minRatioHeight / scaleY)

    /** The largest width: the maximum size, and no wider than the image once it is known. */
    fun getMaxCropWidth(): Float =
        if (imageWidth > 0) min(maxWidth.toFloat(), imageWidth / scaleX) else maxWidth.toFloat()

    /** The largest height: the maximum size, and no taller than the image once it is known. */
    fun getMaxCropHeight(): Float =
        if (imageHeight > 0) min(maxHeight.toFloat(), imageHeight / scaleY) else maxHeight.toFloat()

    companion object {
        /** Whether (x, y) lies within radius of (pointX, pointY) on both axes. */
        @JvmStatic
        fun isNearPoint(x: Float, y: Float, pointX: Float, pointY: Float, radius: Float): Boolean =
            abs(x - pointX) <= radius && abs(y - pointY) <= radius
    }
}
