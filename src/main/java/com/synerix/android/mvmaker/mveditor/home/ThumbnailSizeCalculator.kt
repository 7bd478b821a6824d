/*
 * Computes a thumbnail width in pixels: the screen width minus one spacing and several secondary
 * gaps, divided by a per-row divisor that is larger on tablets.
 */
package com.synerix.android.mvmaker.mveditor.home

import common.TimelineUtils
import com.vidma.editor.R

internal class ThumbnailSizeCalculator(private val owner: ProjectsAdapter) : () -> Int {

    override fun invoke(): Int {
        val screenWidth = TimelineUtils.screenWidth()
        val available: Float
        val divisor: Float
        // Tablets show more items per row than phones.
        if (coil.request.p_2.c().resources.getBoolean(R.bool.is_tablet)) {
            available = (screenWidth - owner.spacing.value.toInt() - owner.secondarySpacing.value.toInt() * 5).toFloat()
            divisor = 5.4f
        } else {
            // Phone example: width 1080, spacing 40 and secondary spacing 10 give (1080 - 40 - 30)
            // / 3.5 = 288.57, truncated to 288.
            available = (screenWidth - owner.spacing.value.toInt() - owner.secondarySpacing.value.toInt() * 3).toFloat()
            divisor = 3.5f
        }
        return (available / divisor).toInt()
    }
}
