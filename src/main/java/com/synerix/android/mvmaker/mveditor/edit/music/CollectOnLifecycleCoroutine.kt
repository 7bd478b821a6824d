package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

/**
 * Collects the view model's event flow while the activity is at least CREATED.
 */
class CollectOnLifecycleCoroutine(
    private val activity: AudioActivity
) {

    suspend operator fun invoke() {
        // Collection restarts each time the lifecycle reaches CREATED and stops below it; this
        // call suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The flow is read inside the block, so each restart fetches it again.
            val eventFlow = activity.getLocalMusicViewModel().eventFlowReadOnly
            // 19 selects the event handling case of EventCollector.
            val collector = EventCollector(activity, 19)
            eventFlow.flow.collect(collector)
        }
    }
}
