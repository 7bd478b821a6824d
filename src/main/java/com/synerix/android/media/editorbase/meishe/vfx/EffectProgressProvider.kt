package com.synerix.android.media.editorbase.meishe.vfx

import com.meicam.sdk.NvsCustomVideoFx
import kotlin.Function0 as Block0

/**
 * Progress of [time] within one cycle of the effect's duration.
 */
class EffectProgressProvider(
    private val renderContext: NvsCustomVideoFx.RenderContext,
    private val time: Long,
) : Block0<Float> {
    override fun invoke(): Float {
        val totalTime = renderContext.effectEndTime - renderContext.effectStartTime
        // For example, start 0, end 2000 and time 4500 give 500 / 2000 = 0.25. Kotlin's % keeps
        // the sign, so a negative time gives a negative result.
        return (time % totalTime) * 1.0f / totalTime
    }
}
