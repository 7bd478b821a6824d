/*
 * Reads frameCount from the given NormalVFX on each call and converts it with toInt.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class FrameCountProvider(private val normalVfx: NormalVFX) : Block0<Int> {
    override fun invoke(): Int {
        return normalVfx.frameCount.toInt()
    }
}
