/*
 * Suspending action that sends true on the view model's opacityChannel.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class SendTrueToOpacityChannelSuspend(
    private val viewModel: TransformViewModel
) {
    suspend operator fun invoke() {
        viewModel.opacityChannel.send(true)
    }
}
