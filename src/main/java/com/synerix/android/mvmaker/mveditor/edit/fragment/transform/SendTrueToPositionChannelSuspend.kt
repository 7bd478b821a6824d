/*
 * Suspending action that sends true on the view model's positionChannel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class SendTrueToPositionChannelSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.positionChannel.send(true)
    }
}
