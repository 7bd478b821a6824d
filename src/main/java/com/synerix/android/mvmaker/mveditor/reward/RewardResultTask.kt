package com.synerix.android.mvmaker.mveditor.reward

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched (once the dialog is started) after the waiting screen came back with RESULT_OK: the
 * reward was earned, so the dialog shows its success state. The continuation argument is unused.
 */
class RewardResultTask(private val dialog: RewardProFeatureDialog, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.showRewardSuccess()
    }
}
