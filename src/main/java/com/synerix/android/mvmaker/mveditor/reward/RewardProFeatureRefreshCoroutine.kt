/*
 * Suspending wrapper that calls showRewardSuccess on the dialog; RewardProFeatureSuccessAction
 * launches it.
 */
package com.synerix.android.mvmaker.mveditor.reward

internal class RewardProFeatureRefreshCoroutine(
    private val dialog: RewardProFeatureDialog,
) {
    suspend operator fun invoke() {
        dialog.showRewardSuccess()
    }
}
