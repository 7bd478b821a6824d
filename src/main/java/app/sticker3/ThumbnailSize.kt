/*
 * Gives a thumbnail size in pixels. Every type passes 120 to ClipEffectHelper.dpToPx, so all four
 * companion instances return the same value, computed again on each call.
 */
package app.sticker3

import helper.ClipEffectHelper

internal class ThumbnailSize(private val type: Int) : () -> Int {

    fun getSize(): Int {
        val w: Float = when (type) {
            0 -> 120f
            1 -> 120f
            2 -> 120f
            else -> 120f
        }
        return ClipEffectHelper.dpToPx(w)
    }

    override fun invoke(): Int = getSize()

    companion object {

        val SIZE_0 = ThumbnailSize(0)

        val SIZE_1 = ThumbnailSize(1)

        val SIZE_2 = ThumbnailSize(2)

        val SIZE_3 = ThumbnailSize(3)
    }
}
