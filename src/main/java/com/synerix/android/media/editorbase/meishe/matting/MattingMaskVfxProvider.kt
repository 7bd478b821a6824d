/*
 * Zero-argument supplier whose every invoke creates a new MattingMaskVfx for the given effect.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class MattingMaskVfxProvider(private val renderableContext: FaceVideoEffect) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = MattingMaskVfx(renderableContext)
}
