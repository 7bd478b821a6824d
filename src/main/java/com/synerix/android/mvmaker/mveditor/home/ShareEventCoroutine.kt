/*
 * Sends a "share" creation event to the home activity's view model.
 */
package com.synerix.android.mvmaker.mveditor.home

class ShareEventCoroutine(
    private val activity: HomeActivity,
) {

    suspend fun run() {
        activity.viewModel.send(CreationEvent("share"))
    }
}
