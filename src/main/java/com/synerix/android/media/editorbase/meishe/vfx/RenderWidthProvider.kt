/*
 * Reads the input video frame's width from the render context on each call and converts it to
 * Float.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import com.meicam.sdk.NvsCustomVideoFx
import kotlin.Function0 as Block0

class RenderWidthProvider(
    private val renderContext: NvsCustomVideoFx.RenderContext
) : Block0<Float> {
    override fun invoke(): Float {
        return renderContext.inputVideoFrame.width.toFloat()
    }
}
