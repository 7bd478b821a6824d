/*
 * Allocates a float buffer holding three floats per counted item; throws if the renderer's lazy
 * value is not an Int.
 */
package com.synerix.android.media.editorbase.meishe.transition

import java.nio.FloatBuffer

internal class FloatBufferAllocator(
    private val renderer: CustomVideoTransitionRender
) : Function0<Any> {
    override fun invoke() = FloatBuffer.allocate((renderer.unusedLazy.value as Int) * 3)
}
