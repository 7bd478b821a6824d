package com.synerix.android.mvmaker.mveditor.edit.animation

import com.synerix.android.mvmaker.base.viewmodel.EventCollector

// Collects the animation flow of the controller's view model
class GuideStateCoroutine(
    private val controller: EditAnimationController
) {

    /**
     * Does not return while the animation flow is active; cancel the calling coroutine to stop
     * collecting.
     */
    suspend fun run() {
        controller.editViewModel.value.animationFlow.collect(
            EventCollector(controller, 2)
        )
    }
}
