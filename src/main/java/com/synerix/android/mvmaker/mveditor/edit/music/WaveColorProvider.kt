package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.core.content.ContextCompat
import com.vidma.editor.R

/**
 * 读取波形颜色的提供者。
 *
 * 使用资源 R.color.audio_wave_color 作为颜色。
 *
 * @param view 波形自定义 View，用于读取上下文。
 * @return 颜色整型 ARGB 值。
 */
internal class WaveColorProvider(private val view: CustomWaveformView) : () -> Int {
    /**
     * Resolved through the view's context on each call, so themed color variants apply.
     */
    override fun invoke(): Int {
        return ContextCompat.getColor(view.context, R.color.audio_wave_color)
    }
}
