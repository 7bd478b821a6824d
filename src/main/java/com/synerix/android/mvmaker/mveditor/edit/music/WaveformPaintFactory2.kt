package com.synerix.android.mvmaker.mveditor.edit.music

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * 创建波形绘制需要的 Paint 对象。
 *
 * 设置画笔基础属性：
 * - 宽度：由外部 [view.strokeWidth] 提供；
 * - 样式：填充（Paint.Style.FILL）；
 * - 抗锯齿：关闭；
 * - 颜色：取自 [view.color]；
 * - 混合模式：SRC（覆盖模式）。
 *
 * @param view 波形自定义 View 实例，用于读取宽度与颜色等配置。
 * @return 配置完毕的 Paint 对象。
 */
internal class WaveformPaintFactory2(private val view: CustomWaveformView) : () -> Paint {
    /**
     * Each call builds a new Paint and reads width and color from the view at that moment.
     */
    override fun invoke(): Paint {
        return Paint().apply {
            strokeWidth = view.strokeWidth
            style = Paint.Style.FILL
            isAntiAlias = false
            color = view.color
            // SRC replaces destination pixels instead of blending, so overlapping bars overwrite,
            // alpha included.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
    }
}
