/*
 * When invoked, returns unsupported type followed by the captured type code.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class UnsupportedMattingTypeLog(private val type: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = "unsupported type: $type"
}
