/*
 * Suspending action that sends true on the view model's scaleChannel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class SendTrueToScaleChannelSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.scaleChannel.send(true)
    }
}
