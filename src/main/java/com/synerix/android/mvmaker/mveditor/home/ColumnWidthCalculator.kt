/*
 * Computes the pixel width of one home template column: screen width minus divider, side-space and
 * gap widths, divided by 4.3 on tablets and 2.7 otherwise.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import oj.ClipEffectHelper
import screen.TimelineUtils

class ColumnWidthCalculator(
    private val adapter: HomeTemplateAdapter
) : () -> Int {

    override fun invoke(): Int {
        val decorateWidth = ClipEffectHelper.dpToPx(1.0f)
        val screenWidth = TimelineUtils.getScreenWidth()
        // For example, a 1080 px phone with 3 px dividers, 20 px spaces and 10 px gaps gives (1080
        // − 15 − 40 − 20) / 2.7 ≈ 372 px.
        if (coil.request.p_2.c().resources.getBoolean(R.bool.is_tablet)) {
            // 宽屏4列
            return ((screenWidth - 9 * decorateWidth - 2 * adapter.spaceWidth - 4 * adapter.itemGap) / 4.3f).toInt()
        } else {
            // 窄屏2列
            return ((screenWidth - 5 * decorateWidth - 2 * adapter.spaceWidth - 2 * adapter.itemGap) / 2.7f).toInt()
        }
    }

}
