/*
 * Supplies a constant message stating handleMattingTexture found isMattingInfoValid false; the
 * shared instance is a reusable zero-arity supplier.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class InvalidMattingInfoMessage(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke() = "handleMattingTexture isMattingInfoValid is false"

    companion object {
        @JvmField
        val instance = InvalidMattingInfoMessage(0)
    }
}
