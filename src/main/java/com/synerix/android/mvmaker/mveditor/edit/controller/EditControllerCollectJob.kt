/*
 * Collects the controller edit model's addEvents into a PipEventCollector, suspending the caller
 * while collection runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

class EditControllerCollectJob(
    private val controller: PipEffectViewController,
) {

    suspend fun run() {
        val editViewModel = controller.editModel
        editViewModel.addEvents.collect(PipEventCollector(controller, 0))
    }
}
