package com.synerix.android.mvmaker.mveditor.export

import kotlinx.coroutines.CoroutineScope

/**
 * Launched (when started) after the 1st and 3rd finished export of a monthly subscriber: opens the
 * upgrade promotion ([showUpgradePromotion]). The last argument is the compiled coroutine's
 * continuation slot, always null here.
 */
class MonthlyPromotionTask(
    private val fragment: CompileProjectFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showUpgradePromotion()
    }
}
