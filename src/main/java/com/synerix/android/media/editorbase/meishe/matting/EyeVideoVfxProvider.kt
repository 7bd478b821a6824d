/*
 * Zero-argument supplier whose every invoke creates a new EyeVideoVfx for the given effect.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class EyeVideoVfxProvider(private val renderableContext: FaceVideoEffect) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = EyeVideoVfx(renderableContext)
}
