/*
 * Feeds special event updates into the countdown holder only while the fragment is resumed.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer

class SpecialEventFlowCollector(
    private val owner: CreateProjectFragment,
    private val specialViewHolder: CountdownTimer,
) {

    suspend fun collect() {
        // Collection is cancelled below RESUMED and restarted on each resume.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectSpecialEvents(specialViewHolder).collect()
        }
    }
}
