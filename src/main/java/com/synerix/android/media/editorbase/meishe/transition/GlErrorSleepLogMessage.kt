/*
 * Builds a log line with the renderer's retry delay, read at the moment it is invoked.
 */
package com.synerix.android.media.editorbase.meishe.transition

internal class GlErrorSleepLogMessage(
    private val renderer: PagVideoTransitionRender
) : Function0<Any> {
    override fun invoke() = "gl error occurred, sleep ${renderer.retryDelay} ms"
}
