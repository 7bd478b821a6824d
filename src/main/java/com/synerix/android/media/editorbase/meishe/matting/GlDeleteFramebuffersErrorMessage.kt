/*
 * When invoked, formats the captured GL error code into a glDeleteFramebuffers error message.
 */
package com.synerix.android.media.editorbase.meishe.matting

import kotlin.jvm.internal.Lambda

class GlDeleteFramebuffersErrorMessage(private val error: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = "glDeleteFramebuffers error: $error"
}
