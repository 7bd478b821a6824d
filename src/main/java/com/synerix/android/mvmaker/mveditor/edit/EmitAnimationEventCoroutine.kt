/*
 * Coroutine body that hands one fixed transition to the view model's performAnimation. The scope
 * argument is not used.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.animation.EventTransition
import kotlinx.coroutines.CoroutineScope

class EmitAnimationEventCoroutine(
    private val viewModel: EditViewModel,
    private val event: EventTransition
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performAnimation(event)
    }
}
