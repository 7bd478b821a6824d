package t5

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Moves or resizes the sticker crop window while one finger drags the [handle] it took hold of.
 * [touchOffset] is the distance from the finger to that handle's point (the window's centre for
 * [MissingCategoryMessage.CENTER]), taken when the finger went down.
 *
 * The adjust methods move one edge of a rect to the finger, keeping it inside the allowed bounds
 * (and the view), no smaller than the window's minimum and no larger than its maximum. With a fixed
 * aspect ratio (ratio > 0) the other dimension follows the moved one; the flags say which of the
 * other edges will move for it, so the edge is stopped where the following dimension would leave
 * the bounds.
 */
class BackPressCallback(
    val handle: MissingCategoryMessage,
    private val window: BaseVfx,
    touchX: Float,
    touchY: Float
) {
    val touchOffset = PointF()

    init {
        val rect = window.cropRect
        when (handle) {
            MissingCategoryMessage.TOP_LEFT -> touchOffset.set(rect.left - touchX, rect.top - touchY)
            MissingCategoryMessage.TOP_RIGHT -> touchOffset.set(rect.right - touchX, rect.top - touchY)
            MissingCategoryMessage.BOTTOM_LEFT -> touchOffset.set(rect.left - touchX, rect.bottom - touchY)
            MissingCategoryMessage.BOTTOM_RIGHT -> touchOffset.set(rect.right - touchX, rect.bottom - touchY)
            MissingCategoryMessage.LEFT -> touchOffset.set(rect.left - touchX, 0f)
            MissingCategoryMessage.TOP -> touchOffset.set(0f, rect.top - touchY)
            MissingCategoryMessage.RIGHT -> touchOffset.set(rect.right - touchX, 0f)
            MissingCategoryMessage.BOTTOM -> touchOffset.set(0f, rect.bottom - touchY)
            MissingCategoryMessage.CENTER -> touchOffset.set(rect.centerX() - touchX, rect.centerY() - touchY)
        }
    }

    fun adjustLeft(rect: RectF, left: Float, bounds: RectF, ratio: Float, topMoves: Boolean, bottomMoves: Boolean) {
        var newLeft = max(left, bounds.left)
        newLeft = limitStart(newLeft, rect.right, window.getMinCropWidth(), window.getMaxCropWidth())
        if (ratio > 0f) {
            val room = roomFor(topMoves, bottomMoves, bounds.height(), rect.bottom - bounds.top, bounds.bottom - rect.top)
            if ((rect.right - newLeft) / ratio > room) {
                newLeft = rect.right - room * ratio
            }
        }
        rect.left = newLeft
    }

    fun adjustRight(
        rect: RectF,
        right: Float,
        bounds: RectF,
        viewWidth: Int,
        ratio: Float,
        topMoves: Boolean,
        bottomMoves: Boolean
    ) {
        var newRight = min(min(right, bounds.right), viewWidth.toFloat())
        newRight = limitEnd(newRight, rect.left, window.getMinCropWidth(), window.getMaxCropWidth())
        if (ratio > 0f) {
            val room = roomFor(topMoves, bottomMoves, bounds.height(), rect.bottom - bounds.top, bounds.bottom - rect.top)
            if ((newRight - rect.left) / ratio > room) {
                newRight = rect.left + room * ratio
            }
        }
        rect.right = newRight
    }

    fun adjustTop(rect: RectF, top: Float, bounds: RectF, ratio: Float, leftMoves: Boolean, rightMoves: Boolean) {
        var newTop = max(top, bounds.top)
        newTop = limitStart(newTop, rect.bottom, window.getMinCropHeight(), window.getMaxCropHeight())
        if (ratio > 0f) {
            val room = roomFor(leftMoves, rightMoves, bounds.width(), rect.right - bounds.left, bounds.right - rect.left)
            if ((rect.bottom - newTop) * ratio > room) {
                newTop = rect.bottom - room / ratio
            }
        }
        rect.top = newTop
    }

    fun adjustBottom(
        rect: RectF,
        bottom: Float,
        bounds: RectF,
        viewHeight: Int,
        ratio: Float,
        leftMoves: Boolean,
        rightMoves: Boolean
    ) {
        var newBottom = min(min(bottom, bounds.bottom), viewHeight.toFloat())
        newBottom = limitEnd(newBottom, rect.top, window.getMinCropHeight(), window.getMaxCropHeight())
        if (ratio > 0f) {
            val room = roomFor(leftMoves, rightMoves, bounds.width(), rect.right - bounds.left, bounds.right - rect.left)
            if ((newBottom - rect.top) * ratio > room) {
                newBottom = rect.top + room / ratio
            }
        }
        rect.bottom = newBottom
    }

    companion object {
        /**
         * After the left or right edge moved with a fixed ratio: the height follows the width,
         * centred where it was, and the window is shifted back inside the bounds vertically.
         */
        @JvmStatic
        fun fixWidth(rect: RectF, bounds: RectF, ratio: Float) {
            val halfHeight = rect.width() / ratio / 2f
            val centerY = rect.centerY()
            rect.top = centerY - halfHeight
            rect.bottom = centerY + halfHeight
            if (rect.top < bounds.top) rect.offset(0f, bounds.top - rect.top)
            if (rect.bottom > bounds.bottom) rect.offset(0f, bounds.bottom - rect.bottom)
        }

        /**
         * After the top or bottom edge moved with a fixed ratio: the width follows the height,
         * centred where it was, and the window is shifted back inside the bounds horizontally.
         */
        @JvmStatic
        fun fixHeight(rect: RectF, bounds: RectF, ratio: Float) {
            val halfWidth = rect.height() * ratio / 2f
            val centerX = rect.centerX()
            rect.left = centerX - halfWidth
            rect.right = centerX + halfWidth
            if (rect.left < bounds.left) rect.offset(bounds.left - rect.left, 0f)
            if (rect.right > bounds.right) rect.offset(bounds.right - rect.right, 0f)
        }

        /** The start edge kept so the size (end - start) stays between minSize and maxSize. */
        private fun limitStart(start: Float, end: Float, minSize: Float, maxSize: Float): Float {
            var value = start
            if (end - value > maxSize) value = end - maxSize
            if (end - value < minSize) value = end - minSize
            return value
        }

        /** The end edge kept so the size (end - start) stays between minSize and maxSize. */
        private fun limitEnd(end: Float, start: Float, minSize: Float, maxSize: Float): Float {
            var value = end
            if (value - start > maxSize) value = start + maxSize
            if (value - start < minSize) value = start + minSize
            return value
        }

        /** Room for the following dimension: both other edges move, only the first, or only the second. */
        private fun roomFor(first: Boolean, second: Boolean, both: Float, firstRoom: Float, secondRoom: Float): Float =
            when {
                first && second -> both
                first -> firstRoom
                second -> secondRoom
                else -> Float.MAX_VALUE
            }
    }
}
