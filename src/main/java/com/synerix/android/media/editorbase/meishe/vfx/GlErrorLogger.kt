/*
 * Builds a log message that shows pagVfx.retryDelay, read at call time, in milliseconds.
 */
package com.synerix.android.media.editorbase.meishe.vfx

import kotlin.Function0 as Block0

class GlErrorLogger(
    private val pagVfx: PagVfx
) : Block0<String> {
    override fun invoke(): String {
        return "gl error occurred, sleep ${pagVfx.retryDelay} ms"
    }
}
