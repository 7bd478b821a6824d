/*
 * Zero-argument supplier whose every invoke creates a new MatrixFlagVfx for the given effect.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class MatrixFlagVfxProvider(private val renderableContext: FaceVideoEffect) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = MatrixFlagVfx(renderableContext)
}
