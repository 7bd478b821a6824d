/*
 * Dispatches ShowAiTab with the argument "notify" to the home activity's view model.
 */
package com.synerix.android.mvmaker.mveditor.home

class NotifyHomeCoroutine(
    private val activity: HomeActivity
) {
    
    suspend operator fun invoke() {
        activity.viewModel.dispatch(ShowAiTab("notify"))
    }
    
}
