/*
 * Returns the float fixed at construction, unchanged, on every call.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class IntensityProvider(
    private val intensityValue: Float
) : Block0<Float> {
    override fun invoke(): Float {
        return intensityValue
    }
}
