/*
 * Supplies the fixed videoFrame-is-null message text; the shared instance is one reusable
 * zero-arity supplier.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class NullVideoFrameMessage(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke() = "videoFrame is null"

    companion object {
        @JvmField
        val instance = NullVideoFrameMessage(0)
    }
}
