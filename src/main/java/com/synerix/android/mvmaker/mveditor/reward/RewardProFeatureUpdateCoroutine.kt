/*
 * Suspending wrapper that only calls the dialog's showRewardSuccess, just as
 * RewardProFeatureRefreshCoroutine does.
 */
package com.synerix.android.mvmaker.mveditor.reward

internal class RewardProFeatureUpdateCoroutine(private val dialog: RewardProFeatureDialog) {

    suspend operator fun invoke() {
        dialog.showRewardSuccess()
    }
}
