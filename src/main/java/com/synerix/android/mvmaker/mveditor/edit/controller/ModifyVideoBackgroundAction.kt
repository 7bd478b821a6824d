/*
 * Invoking it logs the "modify_video_background" event through the given EditEventLogger, once per
 * call.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

internal class ModifyVideoBackgroundAction(
    private val eventLogger: EditEventLogger,
) : () -> Unit {
    override fun invoke() {
        eventLogger.logEvent("modify_video_background")
    }
}
