package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

/**
 * Emits 1 into the view model's selected axis flow.
 */
class RotationFlowEmitter(
    private val viewModel: TransformViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form TransformActionListener launches (ruler animation start); the continuation is not used. */
    constructor(viewModel: TransformViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitSelectedAxis()

    /**
     * Always emits 1, whichever axis is currently shown.
     */
    suspend fun emitSelectedAxis() {
        viewModel.selectedAxis.emit(1)
    }
}
