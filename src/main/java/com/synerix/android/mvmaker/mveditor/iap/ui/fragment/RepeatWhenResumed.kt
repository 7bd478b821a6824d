/*
 * Collects the promotion countdown flow into a StateCollector for an IapThirtyOffFragment.
 * repeatOnLifecycle cancels the collection whenever the lifecycle falls below RESUMED and restarts
 * it on each resume. RepeatWhenResumed wraps this as a suspending lambda for
 * lifecycleScope.launch.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents

internal suspend fun IapThirtyOffFragment.repeatWhenResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        PromotionEvents.countdownFlow(false).collect(StateCollector(this@repeatWhenResumed, 15))
    }
}

/** The countdown collection of [IapThirtyOffFragment] in the form lifecycleScope.launch takes. */
internal class RepeatWhenResumed(private val fragment: IapThirtyOffFragment) :
    suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.repeatWhenResumed()
    }
}
