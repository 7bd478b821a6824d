/*
 * As a suspend block tied to one controller, waits briefly and then shows the removing-background
 * progress at zero.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module.matting

import com.vidma.editor.R
import kotlinx.coroutines.delay

class RemovingBackgroundToastLambda internal constructor(
    private val controller: MattingController
) : suspend () -> Unit {
    /** The Java callers' form, with the continuation slot they pass (null). */
    internal constructor(controller: MattingController, unused: kotlin.coroutines.Continuation<*>?) : this(controller)


    override suspend fun invoke() {
        // The 200 ms wait is cancellable, so the progress never appears if the coroutine is
        // cancelled first.
        delay(200L)
        val text = controller.activity.resources.getString(R.string.vidma_removing_background)
        controller.showMattingProgress(text, 0)
    }
}
