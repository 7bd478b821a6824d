/*
 * Feeds the edit view model's eventBus events into an EventCollector tied to the guide controller
 * while collection runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

class EditStateCollector(
    private val guideController: EditGuideController
) {

    suspend fun collectEvents() {
        guideController.editViewModel.eventBus.events.collect(
            EventCollector(
                guideController,
                1
            )
        )
    }
}
