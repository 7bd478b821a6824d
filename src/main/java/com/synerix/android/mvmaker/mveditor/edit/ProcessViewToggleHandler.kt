/*
 * Shows or hides the controller's processing overlay from a visibility flag. Showing registers the
 * back callback and schedules message 888 for 700 ms later. Hiding removes both and detaches the
 * view if the root layout still holds it.
 */
package com.synerix.android.mvmaker.mveditor.edit

class ProcessViewToggleHandler(private val controller: NvsProcessingViewController) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            controller.activity.onBackPressedDispatcher.addCallback(
                controller.backCallback
            )
            // Clearing the message first keeps repeated show calls from queuing more than one
            // delayed message.
            controller.showHandler.removeMessages(888)
            controller.showHandler.sendEmptyMessageDelayed(888, 700L)
        } else {
            controller.backCallback.remove()
            controller.showHandler.removeMessages(888)
            val processingView = controller.processingView
            if (processingView != null && controller.binding.rootLayout.indexOfChild(
                    processingView
                ) != -1
            ) {
                controller.binding.rootLayout.removeView(processingView)
                com.google.common.base.m_2.j0("dev_nvs_process_view_dismiss")
            }
        }
    }
}
