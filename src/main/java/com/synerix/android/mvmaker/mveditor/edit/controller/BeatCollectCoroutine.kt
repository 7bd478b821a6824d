/*
 * Collects the audio beat view model's event flow into an EditStateCollector bound to this
 * controller.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

internal class BeatCollectCoroutine(val controller: AudioEditController) {
    suspend fun collectBeats() {
        val value = controller.audioBeatViewModel
        value.beatEventsFlow.collect(EditStateCollector(controller, 1))
    }
}
