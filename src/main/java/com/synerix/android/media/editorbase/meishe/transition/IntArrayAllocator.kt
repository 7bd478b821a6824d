/*
 * Allocates a zeroed int array whose length is the renderer's lazy count.
 */
package com.synerix.android.media.editorbase.meishe.transition

internal class IntArrayAllocator(
    private val renderer: CustomVideoTransitionRender
) : Function0<Any> {
    override fun invoke() = IntArray((renderer.unusedLazy.value as Int))
}
