/*
 * Coroutine body that passes one fixed UiEffect to the view model's performTrim. The scope
 * argument is unused.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.base.viewmodel.UiEffect
import kotlinx.coroutines.CoroutineScope

class SendViewModelEventCoroutine(
    private val viewModel: EditViewModel,
    private val event: UiEffect
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performTrim(event)
    }
}
