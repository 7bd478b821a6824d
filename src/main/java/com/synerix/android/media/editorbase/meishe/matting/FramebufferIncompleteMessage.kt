/*
 * Supplies a fixed framebuffer-incomplete message text; the shared instance is one reusable
 * zero-arity supplier, so callers need not allocate another.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class FramebufferIncompleteMessage(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke() = "framebuffer not complete"

    companion object {
        @JvmField
        val instance = FramebufferIncompleteMessage(0)
    }
}
