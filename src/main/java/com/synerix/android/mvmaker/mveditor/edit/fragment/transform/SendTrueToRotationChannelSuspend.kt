/*
 * Suspending action that sends true on the view model's rotationChannel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class SendTrueToRotationChannelSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.rotationChannel.send(true)
    }
}
