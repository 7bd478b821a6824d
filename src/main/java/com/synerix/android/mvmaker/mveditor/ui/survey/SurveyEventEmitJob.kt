package com.synerix.android.mvmaker.mveditor.ui.survey

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine SurveyViewModel.sendAction launches: emits the action on the view model's actions
 * flow, which the survey pages collect through actionFlow. The continuation the Java caller passes
 * (null) is not used.
 */
class SurveyEventEmitJob(
    private val viewModel: SurveyViewModel,
    private val action: SurveyAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.actions as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(action)
    }
}
